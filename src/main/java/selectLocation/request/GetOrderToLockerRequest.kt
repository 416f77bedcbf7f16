/*
 * Serializable request pairing a track number string with a token string.
 */
package selectLocation.request

import kotlinx.serialization.Serializable

@Serializable
data class GetOrderToLockerRequest(
    val trackNumber: String,
    val token: String
) {
    companion object
}
