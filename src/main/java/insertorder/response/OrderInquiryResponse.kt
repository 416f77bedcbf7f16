/*
 * Serializable order inquiry response with a nullable order item and a status that responseCode
 * returns.
 */
package insertorder.response

import apimodel.BaseResponse as ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class OrderInquiryResponse(
    val order: OrderInquiryResponseItem?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : ApiResponse() {
    fun responseCode(): Int {
        return status
    }
}
