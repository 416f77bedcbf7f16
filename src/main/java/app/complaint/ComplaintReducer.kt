/*
 * Turns each complaint effect into a new State on ComplaintViewModel by copying the current state
 * and replacing only the fields that effect concerns. Both entry points cast their store to
 * ComplaintViewModel, so any other StateStore throws ClassCastException.
 */
package app.complaint

import app.registration.RegistrationSuccessScreen
import app.session.SessionHolder
import app.estimate.ui.Navigator
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect

class ComplaintReducer :
    EffectHandler {

    override fun StateStore.updateState(
        isLoading: Boolean,
        toast: ToastMessage?,
        error: ErrorScreenMessageModel?
    ) {
        val store = this

        // The cast smart-casts store so stateHolder and currentState can be reached, and the
        // current value must be a State or the copy below throws.
        store as ComplaintViewModel

        val _state = store.stateHolder
        val state = store.currentState.value

        // Only the three screen-status fields change, while loaded reasons, order details and
        // selections carry over from the current state.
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
        val _state = viewModel.stateHolder
        val query = viewModel.query
        val state = viewModel.currentState


        when (effect) {

            is ErrorPage -> viewModel.updateState(
                error = ErrorScreenMessageModel(effect.message, effect.event)
            )

            ShowLoadingEffect -> viewModel.updateState(true)

            HideLoadingEffect -> Unit

            is ShowToast -> viewModel.updateState(
                toast = effect.message
            )

            // get list complaint reasons

            is ComplaintReasonsLoadedEffect -> {
                // Loading stays on when a query is present because that case also sends
                // NavigateNext; with an empty query loading turns off and no event is sent.
                _state.value = (state.value as State).copy(
                    errorScreen = null,
                    isLoading = query.value != "",
                    toastMessage = null,
                    listComplaintReasons = effect.complaintReasons
                )

                if (query.value!="")
                    viewModel.sendEvent(NavigateNext)
            }

            // get order details
            is SuccessGetTrackingOrder -> {
                _state.value = (state.value as State).copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    trackingOrderResponse = effect.response
                )

            }

            is SuccessInsertComplaint -> {
                viewModel.updateState()
                // The state is first reset through updateState's default arguments, then the
                // success screen opens; the analytics report is skipped when
                // SessionHolder.settings is null.
                Navigator.navigate(RegistrationSuccessScreen(effect.response))
                SessionHolder.settings?.reportEvent("Insert ComplaintResponse")
            }
        }
    }

}
