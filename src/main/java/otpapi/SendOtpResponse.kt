package otpapi

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/** The reply to a one-time code request (SendOtpRequest); status 0 means the code was sent. */
@Serializable
data class SendOtpResponse(
    val message: String,
    val code: String? = null,
    override val status: Int,
) : BaseResponse()
