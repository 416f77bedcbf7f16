/*
 * Holds a cell number and a new password, both required, sent nested inside a request wrapper.
 */
package forgetPassword.request

import kotlinx.serialization.Serializable

@Serializable(with = ForgetPasswordVerificationResetSerializer::class)
data class ForgetPasswordVerificationReset(
    val cellNumber: String,
    val password: String
)  {
    companion object
}
