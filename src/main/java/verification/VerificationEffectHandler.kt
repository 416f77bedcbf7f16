package verification

import kotlinx.serialization.json.Json
import navigation.navigate
import session.AppSession

class VerificationEffectHandler : BaseEffectHandler<VerificationViewModel> {
    /**
     * Replaces the whole state, so any argument left at its default is reset rather than kept.
     */
    override fun reduceState(
        state: StateStore,
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?,
    ) {
        val vm = state as VerificationViewModel
        vm.setState<VerificationState> {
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
        effect as VerificationEffect
        viewModel as VerificationViewModel

        // The when is exhaustive over VerificationEffect, so adding an effect requires a branch
        // here.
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
                AppSession.bridge?.logEvent("Success Register")
                // The cell number is saved globally before the success event, so later screens can
                // read it.
                AppSession.cellNumber = viewModel.cellNumber
                viewModel.onEvent(VerificationSuccessEvent)
            }
            is SuccessLogin -> {
                // Token is stored before navigation so the next screen starts authenticated.
                AppSession.accessToken = effect.response.token
                val loginCredentials = LoginModel(
                    Username = viewModel.cellNumber,
                    Password = viewModel.password,
                    dtoLocation = "",
                )
                // Credentials are serialised to JSON and persisted for later automatic login.
                val encodeToString: String = Json.encodeToString(LoginModel.serializer(), loginCredentials)
                viewModel.client.saveLoginData(encodeToString)
                MainScreen().navigate()
            }
            LoadingEffect ->
                reduceState(
                    state = viewModel,
                    isLoading = true,
                )
            // Hiding loading needs no action here; the next reduceState call already resets
            // isLoading to false.
            HideLoadingEffect -> Unit
        }
    }
}
