/*
 * Holds order-list filter fields and, on every construction, wraps the non-null free-text ones in
 * % signs. FilterOrderListRequestSerializer writes and reads it.
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable(with = FilterOrderListRequestSerializer::class)
data class FilterOrderListRequest(
    val destinationCityId: String?,
    var orderNumber: String?,
    val originCityId: String?,
    val registerDate: String?,
    var senderName: String?,
    var receiverName: String?
) {
    init {
        // Example: senderName "abc" becomes "%abc%", while null stays null, so an absent filter
        // stays absent. registerDate and the city ids are never wrapped.
        senderName = senderName?.let { "%$it%" }
        receiverName = receiverName?.let { "%$it%" }
        orderNumber = orderNumber?.let { "%$it%" }
    }
}
