/*
 * Serializable request that needs only a token; pn and pl fall back to "1" and "1000" when not
 * passed.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable
data class GetAvailablePickupRequest(
    val pn: String = "1",
    val pl: String = "1000",
    val token: String,
)
