/*
 * A no-argument click callback whose mode, fixed at construction, chooses between passing action 3
 * with the host to BaseScreen.handleAction and emitting SendCodeEvent through the host's onDone.
 */
package verification

import app.estimate.ui.BaseScreen
import app.ui.input.VerificationScreen

// mode 0: the card's back button; other modes: the send button, which checks the typed code
class SendCodeAction(
    private val host: VerificationScreen,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> BaseScreen.handleAction(3, null, host)
            else -> host.onDone.invoke(SendCodeEvent)
        }
    }
}
