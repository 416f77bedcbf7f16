package order.request2

import Wb.g_2

/**
 * Body for moving an order to another pickup; all fields are required.
 */
@g_2
data class ChangePickupRequest(
    val orderId: String,
    val pickupId: String,
    val token: String
)
