/*
 * Request body pairing an order item with a token, encoded by AddLockerToOrderRequestSerializer.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable(with = AddLockerToOrderRequestSerializer::class)
data class AddLockerToOrderRequest(
    val order: AddLockerToOrderRequestItem,
    val token: String,
)
