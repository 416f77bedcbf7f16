package app.model.serializers

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class ChangePickupResponse(
    val message: String,
    val persianMessage: String,
    val status: Int
) : BaseResponse() {
    /**
     * Exposes status as the BaseResponse status code.
     */
    override fun getStatusCode(): Int {
        return status
    }
}
