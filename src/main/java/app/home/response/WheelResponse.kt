package app.home.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = WheelResponseSerializer::class)
data class WheelResponse(
    val message : String,
    val persianMessage : String,
    val status : Int,
    val title : String?,
)
    : BaseResponse() {
    /**
     * The status field doubles as the status code BaseResponse reports.
     */
    override fun statusCode() = status
}
