/*
 * Applies verification effects to a VerificationViewModel. Error, toast and loading effects
 * rebuild the screen state through reduceState. The two success effects write session data, save
 * login data as JSON through the view model's client and open the main screen.
 */
package verification

import kotlinx.serialization.json.Json
import app.auth.saveLoginData
import app.estimate.ui.BaseScreen.Companion.navigate
import app.home.BottomNav as MainScreen
import app.session.SessionHolder
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import login.LoginModel
import toast.ToastMessage
import ui.components.StateStore

class VerificationEffectHandler : BaseEffectHandler<VerificationViewModel> {
    /**
     * Builds a fresh VerificationState from these arguments alone, so each call replaces every
     * field. Arguments a caller omits take BaseEffectHandler's defaults rather than keeping their
     * earlier values.
     */
    override fun reduceState(
        state: StateStore,
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?,
    ) {
        val vm = state as VerificationViewModel
        vm.setState {
            VerificationState(
                toastMessage = toastMessage,
                errorScreen = errorScreen,
                isLoading = isLoading,
            )
        }
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore,
    ) {
        // Both casts throw ClassCastException for other types; once they pass, the when below
        // matches the effect subtypes without further checks.
        effect as VerificationEffect
        viewModel as VerificationViewModel

        when (effect) {
            is ErrorPage ->
                reduceState(
                    state = viewModel,
                    errorScreen = ErrorScreenMessageModel(
                        event = effect.event,
                        message = effect.message,
                    ),
                )
            is ShowToast ->
                reduceState(
                    state = viewModel,
                    toastMessage = effect.message,
                )
            is SuccessVerification -> {
                SessionHolder.settings?.reportEvent("Success Register")
                SessionHolder.userName = viewModel.cellNumber
                // A non-empty password raises VerificationSuccessEvent, which launches logIn on
                // the view model; an empty one means the code itself signs the user in.
                if (viewModel.password.isNotEmpty()) viewModel.onEvent(VerificationSuccessEvent)
                else {
                    // A one-time-code login has no password: the accepted code's token signs it in,
                    // saved without a password as LoginViewModel2.onStart reads a LoginedOtp back.
                    SessionHolder.accessToken = effect.response.token
                    viewModel.client.saveLoginData(Json.encodeToString(LoginModel.serializer(), LoginModel(viewModel.cellNumber, null, effect.response.token)))
                    navigate(MainScreen())
                }
            }
            is SuccessLogin -> {
                // The !! throws if the login response carries no token.
                SessionHolder.accessToken = effect.response.token!!
                // Unlike the code-only path, this saved model keeps the password and an empty
                // token; the token goes to SessionHolder instead.
                val loginCredentials = LoginModel(
                    phoneNumber = viewModel.cellNumber,
                    password = viewModel.password,
                    token = "",
                )
                viewModel.client.saveLoginData(Json.encodeToString(LoginModel.serializer(), loginCredentials))
                navigate(MainScreen())
            }
            LoadingEffect ->
                reduceState(
                    state = viewModel,
                    isLoading = true,
                )
            // Does nothing, so the current state, isLoading included, stays as it is.
            HideLoadingEffect -> Unit
        }
    }
}
