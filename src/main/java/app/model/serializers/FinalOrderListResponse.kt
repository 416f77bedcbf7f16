/*
 * Order-list reply: a count string, an optional list of OrderListResponse entries, two message
 * texts and a status.
 */
package app.model.serializers

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class FinalOrderListResponse(
    val count: String,
    val orders: ArrayList<OrderListResponse>?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {
    fun getStatusCode(): Int {
        return status
    }
}
