package app.model.otplogin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The model for the account verification code
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.launch.otpLogin.request.AccountVerificationCode")
data class AccountVerificationCode(val cellNumber: String, val password: String)
