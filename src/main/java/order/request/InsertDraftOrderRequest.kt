/*
 * Request body that carries a draft order and a token, and is encoded and decoded only through
 * InsertDraftOrderRequestSerializer.
 */
package order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = InsertDraftOrderRequestSerializer::class)
data class InsertDraftOrderRequest(
    @SerialName("order")
    val order: DraftOrderRequest,
    @SerialName("token")
    val token: String,
    ) {
    companion object
}
