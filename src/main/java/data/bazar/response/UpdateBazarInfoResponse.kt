/*
 * Holds the update reply: message, persianMessage and the status required by BaseResponse.
 */
package data.bazar.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class UpdateBazarInfoResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
) : BaseResponse() {
    companion object
}
