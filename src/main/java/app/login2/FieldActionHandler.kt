/*
 * Turns a login field's text change or IME action into a view-model update. `kind` picks the
 * branch: 0 wraps the text as a `PhoneNumber` in `userState`, 1 sends `LoginClickedEvent`, and any
 * other value wraps it as a `Password` in `passwordState`.
 */
package app.login2

import app.validation.input.Password
import app.validation.input.PhoneNumber

// 0: phone number input, 1: IME action of the password field, other kinds: password input
class FieldActionHandler(
    private val viewModel: LoginViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // Both text branches cast the argument, so a non-String value throws
                // `ClassCastException`; kind 1 ignores the argument.
                val value = o as String
                viewModel.viewModel.userState.value = PhoneNumber(value)
            }
            1 -> {
                viewModel.onEvent(LoginClickedEvent)
            }
            else -> {
                val value = o as String
                viewModel.viewModel.passwordState.value = Password(value)
            }
        }
    }
}
