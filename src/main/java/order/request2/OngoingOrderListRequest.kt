package order.request2

import Wb.g_2

/**
 * pl and pn fall back to 10 and "1" when absent; filter and token are required.
 */
@g_2
data class OngoingOrderListRequest(
    val pl: Int,
    val pn: String,
    val filter: FilterOrderListRequest,
    val token: String
)
