package app.model.otplogin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The model for the send otp request
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.launch.otpLogin.request.SendOtpRequest")
data class SendOtpRequest(val account: AccountOtpRequest)
