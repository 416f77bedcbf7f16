/*
 * Cancel-order reply holding two message texts and a status that getStatusCode simply returns.
 */
package app.model.serializers

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {
    fun getStatusCode(): Int {
        return status
    }
}
