package insertorder.response

import apimodel.BaseResponse as ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class OrderInquiryResponse(
    val order: OrderInquiryResponseItem?,
    val message: String,
    val persianMessage: String,
    val status: Int
) : ApiResponse() {
    /**
     * Reports the status from the body as the response code.
     */
    override fun responseCode(): Int {
        return status
    }
}
