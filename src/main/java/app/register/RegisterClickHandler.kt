/*
 * One click handler serves three registration controls, chosen by kind when it is built.
 */
package app.register

import app.estimate.ui.BaseScreen

// 0: the terms radio button, 1: the submit button, 2: the back-to-login link
class RegisterClickHandler(
    private val viewModel: RegisterScreen,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Flips the terms flag in place, so each click inverts it; any kind other than 0 or 1
            // behaves as the back link.
            0 -> viewModel.verificationStore.termsAccepted.value = !viewModel.verificationStore.termsAccepted.value
            1 -> viewModel.onEvent(RegisterEvent.Submit)
            else -> BaseScreen.handleAction(3, null, viewModel)
        }
    }
}
