/*
 * Acts as a plain () -> Unit click handler for the verification card, routing through the screen
 * it holds rather than calling the view model directly.
 */
package app.login

import app.estimate.ui.BaseScreen

// mode 0: the card's back button; other modes: the check button, which submits the typed code
class VerificationProducer(
    private val viewModel: ForgetPasswordVerificationScreen,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> BaseScreen.handleAction(3, null, viewModel)
            else -> viewModel.onSubmit(SubmitAction)
        }
    }
}
