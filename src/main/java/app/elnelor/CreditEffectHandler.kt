package app.elnelor

import app.support.SupportHolder
import app.ui.error.ErrorScreenMessageModel
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect

/**
 * Turns each credit effect into a state update on the shared view model.
 */
class CreditEffectHandler  : EffectHandler {
    /**
     * Replaces loading, toast and error together, so a null argument clears whatever was shown
     * before.
     */
    override fun applyState(
        viewModel: StateStore,
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorType: ErrorScreenMessageModel?
    ) {
        (viewModel as CreditViewModel).setState {
            copy(
                isLoading = isLoading,
                toastMessage = toastMessage,
                errorScreen = errorType
            )
        }
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore
    ) {
        // The handler is only valid for credit effects on a CreditViewModel; any other type throws
        // a cast exception.
        val effect = effect as CreditEffect
        val viewModel = viewModel as CreditViewModel
        val state = viewModel.state
        val disposable = viewModel.mutableState
        when (effect) {
            is ShowErrorScreen -> applyState(
                viewModel = viewModel,
                isLoading = false,
                errorType = ErrorScreenMessageModel(
                    message = effect.message,
                    errorType = effect.event,
                ),
            )

            // Only the loading flag is set; the toast and error arguments fall back to the
            // defaults of applyState.
            ShowLoading -> applyState(
                viewModel = viewModel,
                isLoading = true,
            )

            // the end of a toast needs no state change
            ToastEnd -> Unit

            is ShowToast -> applyState(
                viewModel = viewModel,
                isLoading = false,
                toastMessage = effect.message,
            )


            is SuccessGetPaymentList -> {
                // Each success appends the new page to any payments already held, so repeated
                // loads grow one list; an empty or null current list is replaced outright.
                disposable.value = state.value.copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    paymentListResponse = {
                        if (state.value.paymentListResponse?.isNotEmpty() == true) {
                            (state.value.paymentListResponse ?: emptyList()) + effect.response.list
                        } else {
                            // With nothing held yet, the response list becomes the whole list.
                            effect.response.list
                        }
                    }().toCollection(ArrayList()),
                )
            }
            is SuccessInsertReturnCash -> {
                SupportHolder.mapController?.reportEvent("Success Add Card BankResponse")
                applyState(
                    viewModel = viewModel,
                    isLoading = false,
                    toastMessage = ToastMessage(
                        message = "درخواست شما با موفقیت ثبت شد",
                        type = ToastType.SUCCESS
                    ),
                    errorType = null,
                )
            }
            is ErrorPage -> {
                // Opens the returned url before clearing payments, then re-requests the
                // description flow so the screen reloads after leaving.
                SupportHolder.mapController?.openUrl(effect.data.url)
                SupportHolder.mapController?.reportEvent("Move To Increase Credit Page")
                disposable.value = state.value.copy(
                    paymentListResponse = null,
                )
                // Sending the event again restarts the insert path through onEvent.
                viewModel.setEvent(OrderEventAddDescription)
            }

            is SuccessGetAccountReturnCash -> {
                // A successful account load clears the error and toast and replaces the list
                // instead of appending.
                disposable.value =  state.value.copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    accountReturnCashsResult = effect.response.list
                )
            }

        }
    }
}
