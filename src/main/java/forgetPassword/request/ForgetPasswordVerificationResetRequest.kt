/*
 * Wraps one ForgetPasswordVerificationReset under the account key, so it is sent as a nested
 * object.
 */
package forgetPassword.request

import kotlinx.serialization.Serializable

@Serializable(with = ForgetPasswordVerificationResetRequestSerializer::class)
data class ForgetPasswordVerificationResetRequest(
    val account: ForgetPasswordVerificationReset
)  {
    companion object
}
