/*
 * Holds a payment-link response: two message strings, a status code and a required link string.
 */
package app.model.serializers

import kotlinx.serialization.Serializable
import apimodel.BaseResponse

@Serializable
data class GetReceivedContractPaymentLinkResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val link: String,
) : BaseResponse() {
    internal companion object
}
