/*
 * Holds three required strings, encoded and decoded by ChangePickupRequestSerializer.
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable(with = ChangePickupRequestSerializer::class)
data class ChangePickupRequest(
    val orderId: String,
    val pickupId: String,
    val token: String
)
