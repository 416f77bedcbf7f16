/*
 * Applies login UI effects to a `StateStore` that must be a `LoginViewModel2`. Loading and toast
 * effects rebuild the screen `State`. Success effects store the session token and user name in
 * `SessionHolder` before navigating to `BottomNav`. The remaining effects reset state or clear
 * errors.
 */
package app.login2

import toast.ToastType
import toast.ToastMessage
import app.home.BottomNav
import app.session.SessionHolder
import ui.components.StateStore
import contract.UiEffect
import ui.components.EffectHandler
import app.estimate.ui.BaseScreen.Companion.navigate
import app.ui.error.ErrorScreenMessageModel
import app.ui.input.createToastMessage
import app.ui.input.VerificationScreen

class LoginReducer : EffectHandler {

    /**
     * Each call replaces the whole `State` with these three arguments, so any value left out takes
     * the default declared on `EffectHandler`, not the previous one. `ShowLoading` therefore also
     * resets the toast and error screen to those defaults.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?,
    ) {
        setState {
            State(
                toastMessage = toastMessage,
                isLoading = isLoading,
                errorScreen = errorScreen,
            )
        }
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // The cast runs before the `when`, so any other `StateStore` throws `ClassCastException`,
        // even for `Idle`.
        val userState = (viewModel as LoginViewModel2).userState
        // Effects matching no branch do nothing, since this `when` is a statement.
        when (effect) {

            ShowLoading -> {
                viewModel.updateState(
                    isLoading = true,
                )
            }

            HideLoading -> {
                viewModel.updateState(
                    isLoading = false,
                )
            }

            Idle -> Unit

            is ShowToast -> {
                viewModel.updateState(
                    toastMessage = effect.message,
                )
            }

            is SuccessAutoLogin -> {
                val token = effect.response.response
                SessionHolder.accessToken = token
                viewModel.sendToken(token)
                SessionHolder.userName = userState.value.phoneNumber
                navigate(BottomNav(), false, 3)
            }

            is SuccessLogin -> {
                val token = effect.response.response
                SessionHolder.accessToken = token
                // Unlike `SuccessAutoLogin`, the received token is stored in `SessionHolder` but
                // is not passed to `sendToken`.
                viewModel.sendToken("")
                SessionHolder.userName = userState.value.phoneNumber
                navigate(BottomNav(), false, 3)
            }

            NavigateBack -> {
                // Resets state to the defaults before moving to `VerificationScreen` with the
                // entered phone number.
                viewModel.updateState()
                navigate(VerificationScreen(userState.value.phoneNumber), false, 3)
            }

            ClearErrors -> {
                viewModel.clearErrors(ErrorOrigin.Screen)

                viewModel.updateState(
                    toastMessage = createToastMessage(
                        "\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u0628\u0647 \u062d\u0633\u0627\u0628 \u062e\u0648\u062f \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f",
                        ToastType.ERROR,
                    ),
                )
            }
        }
    }
}
