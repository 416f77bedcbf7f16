/*
 * Holds three required strings, encoded and decoded by CancelOrderRequestSerializer.
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable(with = CancelOrderRequestSerializer::class)
data class CancelOrderRequest(
    val orderId: String,
    val reasonId: String,
    val token: String
)
