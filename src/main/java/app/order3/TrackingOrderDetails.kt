package app.order3

/** A tracked order as the complaint screen shows it; text fields the server left out are "". */
data class TrackingOrderDetails(
    val barcode: String,
    val contractCode: String,
    val dispatchCount: String,
    val finalAmount: String,
    val hasCOD: String,
    val orderNo: String,
    val paymentKindName: String,
    val receiverCityName: String,
    val receiverFullName: String,
    val senderCityName: String,
    val senderFullName: String,
    val states: List<TrackingOrderStateResult>,
    val totalWeight: String,
)

/** One step of a tracked order's way. */
data class TrackingOrderStateResult(val operationDateTime: String, val stateNo: String, val stateTitle: String)
