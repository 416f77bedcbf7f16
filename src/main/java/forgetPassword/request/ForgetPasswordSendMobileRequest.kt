/*
 * Wraps one ForgetPasswordSendMobile under the account key, so it is sent as a nested object.
 */
package forgetPassword.request

import kotlinx.serialization.Serializable

@Serializable(with = ForgetPasswordSendMobileRequestSerializer::class)
data class ForgetPasswordSendMobileRequest(
    val account: ForgetPasswordSendMobile
)  {
    companion object
}
