/*
 * Serializable response for inserting a draft order, with a nullable order and a status that
 * responseCode returns.
 */
package insertorder.response

import apimodel.BaseResponse as ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class InsertDraftOrderResponse(
    val order: InsertOrderResponseItem?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : ApiResponse() {
    fun responseCode(): Int {
        return status
    }
}
