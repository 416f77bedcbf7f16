/*
 * A one-argument callback for the verification screen: mode 0 submits, and any other mode stores
 * the given String as the new verification code.
 */
package app.login

import app.login.ForgetPasswordVerificationScreen as VerificationScreen
import app.validation.input.VerificationCode

class KeyboardActionHandler(
    val viewModel: VerificationScreen,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Every mode except 0 needs a String argument, and anything else throws
        // ClassCastException.
        when (mode) {
            0 -> viewModel.onSubmit(SubmitAction)
            else -> viewModel.getPhoneNumberState().verificationCode.value = VerificationCode(
                value as String
            )
        }
    }
}
