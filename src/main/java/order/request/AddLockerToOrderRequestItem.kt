/*
 * Order id and locker id, encoded by AddLockerToOrderRequestItemSerializer.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable(with = AddLockerToOrderRequestItemSerializer::class)
data class AddLockerToOrderRequestItem(
    val id: String,
    val lockerId: String,
)
