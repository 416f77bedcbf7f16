package app.complaint

import app.registration.RegistrationSuccessScreen
import app.session.Session
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect

class ComplaintReducer :
    EffectHandler {

    override fun updateState(
        store: StateStore,
        isLoading: Boolean,
        toast: ToastMessage?,
        error: ErrorScreenMessageModel?
    ) {

        // Casts to ComplaintViewModel to reach _state; any other StateStore throws
        // ClassCastException.
        store as ComplaintViewModel

        val _state = store._state
        val state = store.currentState.value

        // Only the error, loading and toast fields change; the loaded order and reasons are kept.
        _state.value = (state as State).copy(
            errorScreen = error,
            isLoading = isLoading,
            toastMessage = toast
        )
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore,
    ) {

        effect as ComplaintEffect
        viewModel as ComplaintViewModel
        val _state = viewModel._state
        val query = viewModel.query
        val state = viewModel.currentState


        return when (effect) {

            is ShowErrorEffect -> updateState(
                viewModel,
                error = ErrorScreenMessageModel(effect.displayError, effect.message)
            )

            ShowLoadingEffect -> updateState(viewModel, true)

            // Loading is cleared by the effect that follows, so no state change is made here.
            HideLoadingEffect -> Unit

            is ShowToastEffect -> updateState(
                viewModel, toast = effect.toastMessage
            )

            // get list complaint reasons

            is ComplaintReasonsLoadedEffect -> {
                // With a query already entered, loading stays on because the screen moves straight
                // to the next step.
                _state.value = (state.value as State).copy(
                    errorScreen = null,
                    isLoading = if (query.value != "") true else false,
                    toastMessage = null,
                    listComplaintReasons = effect.complaintReasons
                )

                // A blank query stops here so the user picks a reason first.
                if (query.value!="")
                    viewModel.sendEffect(NavigateNextEffect)
            }

            // get order details
            is TrackingOrderLoadedEffect -> {
                _state.value = (state.value as State).copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    trackingOrderResponse = effect.trackingOrder
                )

            }

            is SelectComplaintEffect -> {
                // Called with default arguments, which clears loading, toast and error before the
                // next screen opens.
                updateState(viewModel)
                RegistrationSuccessScreen(effect.complaintResult).show(addToBackStack = true, replace = false)
                Session.analytics?.reportEvent("Insert ComplaintResponse")
            }
        }
    }

}
