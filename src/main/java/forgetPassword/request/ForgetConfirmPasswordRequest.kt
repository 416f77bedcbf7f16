/*
 * Holds the reset-confirmation fields; when token is omitted it defaults to an empty string.
 */
package forgetPassword.request

import kotlinx.serialization.Serializable

@Serializable(with = ForgetConfirmPasswordRequestSerializer::class)
data class ForgetConfirmPasswordRequest(
    val cellNumber: String,
    val newPassword: String,
    val verificationCode: String,
    val token: String = ""
) {
    companion object
}
