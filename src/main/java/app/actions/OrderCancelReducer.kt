/*
 * Turns each OrderResult effect into a new State on an OrderCancelViewModel by copying
 * currentState.value and writing the copy to stateHolder. Loading, toast and error effects go
 * through updateState, which rewrites those three fields together. Data effects and StopLoading
 * copy only the fields they change. CancelOrderInquiry reports an event, raises loading and calls
 * the view model's loadData, so a finished cancellation reloads the profile, the reasons and the
 * orders.
 */
package app.actions

import app.ui.error.ErrorScreenMessageModel
import app.session.SessionHolder
import contract.UiEffect
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore

class OrderCancelReducer : EffectHandler {
    /**
     * Every call writes all three fields at once, so a field the caller does not mention is still
     * replaced rather than kept. The receiver must be an OrderCancelViewModel that holds a State,
     * or the casts throw.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        (this as OrderCancelViewModel).run {
            val state = currentState.value as State
            stateHolder.value = state.copy(
                isLoading = isLoading,
                toastMessage = toastMessage,
                errorScreen = errorScreen
            )
        }
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // An effect that is not an OrderResult, or a store that is not an OrderCancelViewModel,
        // throws ClassCastException here.
        val result = effect as OrderResult
        (viewModel as OrderCancelViewModel).run {
            when (result) {
                is ErrorPage -> {
                    updateState(
                        errorScreen = ErrorScreenMessageModel(
                            message = result.message,
                            event = result.event
                        )
                    )
                }

                StartLoading -> {
                    updateState(
                        isLoading = true,
                    )
                }

                // Clears loading only; error and toast are kept as they are.
                StopLoading -> {
                    val state = currentState.value as State
                    stateHolder.value = state.copy(isLoading = false)
                }

                is ShowToast -> {
                    updateState(
                        toastMessage = result.message
                    )
                }

                is SuccessGetCancelReasonOrder -> {
                    val state = currentState.value as State
                    stateHolder.value =
                        state.copy(responseCancelReason = result.response)
                }


                is SuccessGetListOrderBazar -> {
                    // Storing the orders also clears error, toast and loading, which is why the
                    // GetListOrderBazar success path sends no StopLoading.
                    val state = currentState.value as State
                    stateHolder.value =
                        state.copy(
                            errorScreen = null,
                            isLoading = false,
                            toastMessage = null,
                            responseOrderBazar = result.response
                        )
                }

                CancelOrderInquiry -> {
                    SessionHolder.settings?.reportEvent("Cancel OrderInquiryRequestItem Parcelora Shop")
                    updateState(isLoading = true)
                    loadData()

                }
            }
        }

    }
}
