package app.order3

/**
 * One order of the order list as the screen keeps it (mapped from the reply's OrderListResponse by
 * mapToModelList): the fields the list's card and view model read.
 */
data class OrderListResult(
    val id: String?,
    val orderNumber: String?,
    val trackNumber: String?,
    val state: String?,
    val canceled: String?,
    val registerDate: String?,
    val registerTime: String?,
    val originCityDescription: String?,
    val destinationCityDescription: String?,
    val senderName: String?,
    val senderLastName: String?,
    val receiverName: String?,
    val receiverLastName: String?,
    val finalAmount: String?,
)

/** A row of the sent and received parcel lists: their replies send the order list's rows (ParcelOrder). */
typealias ParcelListResult = OrderListResult
