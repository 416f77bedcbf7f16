/*
 * Request body holding a latitude, a longitude and a token, encoded and decoded through
 * LatLonOkRequestSerializer.
 */
package order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LatLonOkRequestSerializer::class)
data class LatLonOkRequest(
    @SerialName("lat")
    val lat: Double,
    @SerialName("lon")
    val lon: Double,
    @SerialName("token")
    val token: String,
    ) {
    companion object
}
