package order.request2

import Wb.g_2

/**
 * Body of an order cancellation; all fields are required strings.
 */
@g_2
data class CancelOrderRequest(
    val orderId: String,
    val reasonId: String,
    val token: String
)
