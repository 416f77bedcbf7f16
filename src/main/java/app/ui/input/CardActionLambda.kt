/*
 * Runs one of two button actions for a ForgotPasswordScreen, chosen by the kind fixed when the
 * object is built.
 */
package app.ui.input

import app.estimate.ui.BaseScreen
import callbacks.Producer

// kind 0: the phone card's back button; other kinds: the send button, which sends the mobile
class CardActionLambda(
    private val screen: ForgotPasswordScreen,
    private val kind: Int,
) : Producer {
    override fun invoke() {
        when (kind) {
            0 -> BaseScreen.handleAction(3, null, screen)
            else -> screen.onEvent.invoke(SendCodeEvent)
        }
    }
}
