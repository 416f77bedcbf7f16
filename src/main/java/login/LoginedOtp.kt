/*
 * OTP login result whose constructor and copy are internal; toString prints both the phone number
 * and the token.
 */
package login

import app.validation.input.PhoneNumber

@ConsistentCopyVisibility
public data class LoginedOtp internal constructor(
  val phoneNumber: String,
  val token: String,
) {
  override fun toString(): String = "LoginedOtp(phoneNumber=$phoneNumber, token=$token)"
}
