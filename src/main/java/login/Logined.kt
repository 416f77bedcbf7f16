package login

import app.validation.input.Password
import app.validation.input.PhoneNumber

/**
 * Keeps copy() internal like the constructor, so outside code cannot build an instance through
 * copy.
 */
@ConsistentCopyVisibility
public data class Logined internal constructor(
  private val phoneNumber: PhoneNumber,
  private val password: Password,
) {
  override fun toString(): String = "Logined(phoneNumber=$phoneNumber, password=$password)"
}
