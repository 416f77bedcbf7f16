/*
 * Immutable draft-order payload carrying origin, destination, sender, receiver and parcel details.
 * Coordinates, free text, locker data and some sender flags are optional.
 * InsertDraftOrderForm.copyFrom reads it to fill its mutable fields, turning a null
 * originTextDetail into an empty string.
 */
package app.order.model

data class InsertDraftOrderModel(
    val destinationCity: String,
    val destinationLat: String? = null,
    val destinationLon: String? = null,
    val destinationNo: String,
    val destinationPostalCode: String,
    val destinationText: String? = null,
    val destinationTextDetail: String,
    val destinationCityDescription: String,
    val destinationUnit: String,
    val isLockerOrder: String? = null,
    val lockerId: String? = null,
    val originCity: String,
    val originLat: String? = null,
    val originLon: String? = null,
    val originNo: String,
    val originPostalCode: String,
    val originText: String? = null,
    val originTextDetail: String? = null,
    val originUnit: String,
    val parcels: List<ParcelModel>? = null,
    val receiverCellNumber: String,
    val receiverLastName: String,
    val receiverName: String,
    val senderCellNumber: String,
    val senderLastName: String,
    val senderName: String,
    val senderNationalId: String? = null,
    val senderIsForeign: String? = null
)
