/*
 * Request body with one string id, handled by OrderGetInfoRequestSerializer instead of a generated
 * serializer.
 */
package order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OrderGetInfoRequestSerializer::class)
data class OrderGetInfoRequest(
    @SerialName("id")
    val id: String,
    ) {
    companion object
}
