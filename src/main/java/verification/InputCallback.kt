/*
 * Callback for the code field. Mode 0 submits SendCodeEvent through host.onDone; any other mode
 * casts the argument to String, so a non-String throws, and stores it as the new VerificationCode.
 */
package verification

import app.ui.input.VerificationScreen
import app.validation.input.VerificationCode

class InputCallback(
    private val host: VerificationScreen,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> host.onDone.invoke(SendCodeEvent)
            else -> host.credentialsState.passwordState.value = VerificationCode(p1 as String)
        }
    }
}
