/*
 * Holds the full tracking record for a barcode: contract, payment amounts, sender and receiver
 * details, and two lists of states.
 */
package tracking2

data class TrackingIGTResult(
    val barcode: String,
    val barcodeStates: ArrayList<Any?>,
    val cashAmount: Double,
    val cityDistance: String,
    val cod: Double,
    val contractCode: String,
    val contractInternalTime: String,
    val contractKindName: String,
    val contractStatusName: String,
    val creatorUserFullName: String,
    val discount: Double,
    val dispatchCount: Int,
    val dispatchValue: Double,
    val distanceZone: String,
    val finalAmount: Double,
    val hasCOD: String,
    val hasCollectService: String,
    val onlineSales: Double,
    val orderNo: String?,
    val packageService: Double,
    val payInPlaceAmount: Double,
    val paymentKindName: String,
    val receiverAddress: String,
    val receiverCityName: String,
    val receiverFullName: String,
    val receiverIdentityCode: String?,
    val receiverMobileNumber: String,
    val senderAddress: String,
    val senderBranch: String,
    val senderCityName: String,
    val senderFullName: String,
    val senderMobileNumber: String,
    val senderPhoneNumber: String?,
    val shippingCost: Double,
    val specialService: Double,
    val states: ArrayList<Any?>,
    val tax: Double,
    val totalWeight: Double,
)
