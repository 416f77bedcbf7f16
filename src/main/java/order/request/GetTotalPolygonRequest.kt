/*
 * A request body holding only a token; GetTotalPolygonRequestSerializer handles its encoding and
 * decoding instead of a generated serializer.
 */
package order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GetTotalPolygonRequestSerializer::class)
data class GetTotalPolygonRequest(
    @SerialName("token")
    val token: String,
    ) {
    companion object
}
