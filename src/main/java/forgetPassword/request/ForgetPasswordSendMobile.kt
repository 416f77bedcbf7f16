/*
 * Holds a single cell number string that is nested inside a request wrapper.
 */
package forgetPassword.request

import kotlinx.serialization.Serializable

@Serializable(with = ForgetPasswordSendMobileSerializer::class)
data class ForgetPasswordSendMobile(
    val cellNumber: String
)  {
    companion object
}
