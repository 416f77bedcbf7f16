/*
 * Password-named wrappers over the password's own isValid and validate.
 */
package app.validation.rules

import app.validation.input.Password

fun Password.isValidPassword(): Boolean = isValid()

fun Password.passwordErrorMessage(): String? = validate()
