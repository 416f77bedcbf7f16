/*
 * Pairs a validated phone number with a verification code for resetting a password.
 */
package app.forgetpassword.model

import app.validation.input.PhoneNumber
import app.validation.input.VerificationCode

data class ForgetPasswordVerificationResetModel(
    val cellNumber: PhoneNumber,
    val password: VerificationCode
)
