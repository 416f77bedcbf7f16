/*
 * Online payment reply carrying a bank URL and messages, read and written through
 * PayOrderOnlineResponseSerializer; statusCode returns the inherited status.
 */
package app.order2

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = PayOrderOnlineResponseSerializer::class)
data class PayOrderOnlineResponse(
    val bankUrl: String,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {
    fun statusCode(): Int {
        return status
    }
}
