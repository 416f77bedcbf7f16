package app.model.otplogin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The model for the verification register code request
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.launch.otpLogin.request.VerificationRegisterCodeRequest")
data class VerificationRegisterCodeRequest(val account: AccountVerificationCode, val token: String = "")
