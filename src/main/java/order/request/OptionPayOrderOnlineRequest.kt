/*
 * Request body with a single string id, encoded and decoded through
 * OptionPayOrderOnlineRequestSerializer.
 */
package order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OptionPayOrderOnlineRequestSerializer::class)
data class OptionPayOrderOnlineRequest(
    @SerialName("id")
    val id: String,
    ) {
    companion object
}
