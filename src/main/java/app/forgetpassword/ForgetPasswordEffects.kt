/*
 * Defines the effects that the password-recovery steps emit, and the handler that turns each
 * effect into screen state or navigation. A view model sends an effect, handleEffect matches it,
 * and reduceState replaces the StateStore's state with a new VerificationState built from the
 * values that effect passes.
 */
package app.forgetpassword

import app.estimate.ui.BaseScreen
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage
import ui.components.StateStore
import verification.BaseEffectHandler
import verification.VerificationState

/** What the forgotten password's mobile and new-password steps hand their effect handler. */
sealed class ForgetPasswordEffect : UiEffect

/** A request is on its way. */
object ForgetPasswordLoading : ForgetPasswordEffect()

/** Shows the message (a refusal or an input's own message). */
data class ForgetPasswordToast(val message: ToastMessage) : ForgetPasswordEffect()

/** The step is done: [screen] comes next; [isHomeScreen] empties the stack first. */
class ForgetPasswordNext(val screen: BaseScreen, val isHomeScreen: Boolean = false) : ForgetPasswordEffect()

/** The two steps' effect handler; their state is the three shared fields (VerificationState). */
class ForgetPasswordEffectHandler : BaseEffectHandler<StateStore> {
    /**
     * Builds a whole new VerificationState instead of copying the old one, so every field takes
     * exactly the value passed here.
     */
    override fun reduceState(state: StateStore, isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) =
        state.setState { VerificationState(errorScreen, isLoading, toastMessage) }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // The cast throws ClassCastException for any effect outside ForgetPasswordEffect. Because
        // that class is sealed, the when needs no else branch.
        when (val event = effect as ForgetPasswordEffect) {
            ForgetPasswordLoading -> reduceState(viewModel, isLoading = true)
            is ForgetPasswordToast -> reduceState(viewModel, toastMessage = event.message)
            is ForgetPasswordNext -> {
                // State is reduced with the handler's default arguments before navigating, so the
                // step's loading state is replaced before the next screen opens.
                reduceState(viewModel)
                BaseScreen.navigate(event.screen, event.isHomeScreen)
            }
        }
    }
}
