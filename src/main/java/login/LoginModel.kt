/*
 * Login request data serialized through LoginModelSerializer; toString wraps phone and password in
 * their input types, so those types decide what is printed, while token prints as is.
 */
package login

import app.validation.input.Password
import app.validation.input.PhoneNumber
import kotlinx.serialization.Serializable

@Serializable(with = LoginModelSerializer::class)
public data class LoginModel(
  public val phoneNumber: String,
  public val password: String?,
  public val token: String?
) {
  override fun toString(): String =
      """LoginModel(phoneNumber=${PhoneNumber(phoneNumber)}, password=${if (password == null) "null" else Password(password)}, token=$token)"""
}
