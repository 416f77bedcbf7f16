/*
 * Request body with a single string id, encoded and decoded through
 * OptionConfirmOrderRequestSerializer.
 */
package order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OptionConfirmOrderRequestSerializer::class)
data class OptionConfirmOrderRequest(
    @SerialName("id")
    val id: String,
    ) {
    companion object
}
