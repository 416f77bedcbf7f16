/*
 * Applies the code step's effects to VerificationState. updateState writes loading, toast and
 * error page in one copy, and a toast effect goes through it. An accepted code reads the stored
 * model and opens NewPasswordScreen with the reply's token.
 */
package app.login

import app.estimate.ui.BaseScreen.Companion.navigate
import app.forgetpassword.NewPasswordScreen
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * The code step's effect handler (the card collects it, CollectEffects): a toast is shown, an
 * accepted code moves on to the new password with the reset's token.
 */
object ViewEffect : EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) =
        setState { (this as VerificationState).copy(isLoading = isLoading, toastMessage = toastMessage, errorScreen = errorScreen) }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // The cast means any effect that is not a VerificationEvent throws a ClassCastException
        // here.
        when (val event = effect as VerificationEvent) {
            is VerificationToast -> viewModel.updateState(toastMessage = event.message)
            is CheckVerificationCode -> {
                viewModel.updateState()
                // checkCode sets verificationCodeModel just before it sends CheckVerificationCode;
                // without that model, the !! throws.
                val model = (viewModel.currentState.value as VerificationState).verificationCodeModel!!
                navigate(NewPasswordScreen(model, event.response.token))
            }
        }
    }
}
