package app.model.otplogin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account otp request
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.launch.otpLogin.request.AccountOtpRequest")
data class AccountOtpRequest(val cellNumber: String)
