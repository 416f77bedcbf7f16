/*
 * Change-pickup reply with two message texts and a status, which getStatusCode returns unchanged.
 */
package app.model.serializers

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class ChangePickupResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {
    fun getStatusCode(): Int {
        return status
    }
}
