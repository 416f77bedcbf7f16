/*
 * Logged-in credentials with an internal constructor; toString masks the password but prints the
 * phone number.
 */
package login

import app.validation.input.Password
import app.validation.input.PhoneNumber

@ConsistentCopyVisibility
public data class Logined internal constructor(
  val phoneNumber: String,
  val password: String,
) {
  override fun toString(): String = "Logined(phoneNumber=$phoneNumber, password=***)"
}
