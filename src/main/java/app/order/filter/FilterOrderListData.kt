/*
 * Holds order filter inputs as strings, with empty meaning unset, and maps them to a request
 * model.
 */
package app.order.filter

import order.request2.FilterListParcelModel

data class FilterOrderListData(
    var destinationCityId: String,
    var originCityId: String,
    var orderNumber: String,
    var registerDate: String,
    var senderName: String,
    var receiverName: String,
    var fromDate: String,
    var toDate: String,
) {
    /**
     * True when at least one of the eight fields is non-empty.
     */
    fun hasAnyValue() = listOf(
        destinationCityId,
        originCityId,
        orderNumber,
        registerDate,
        senderName,
        receiverName,
        fromDate,
        toDate
    ).any { it.isNotEmpty() }

    /**
     * Only four of the eight fields go into the request, each empty string becoming null.
     */
    fun toRequest() = FilterListParcelModel(
        destinationCityId = destinationCityId.ifEmpty { null },
        originCityId = originCityId.ifEmpty { null },
        fromDate = fromDate.ifEmpty { null },
        toDate = toDate.ifEmpty { null },
    )
}
