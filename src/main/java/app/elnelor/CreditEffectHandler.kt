/*
 * Turns credit-page effects into new CashbackState values on the CreditViewModel. Loading, toast
 * and error-screen changes go through the updateState extension, while list results are written
 * straight into the view model's mutable state with copy. The ErrorPage case also hands control
 * back to the view model by sending it an event.
 */
package app.elnelor

import app.session.SessionHolder
import app.ui.error.ErrorScreenMessageModel
import ui.components.EffectHandler
import ui.components.StateStore
import ui.components.mutableState
import contract.UiEffect
import toast.ToastMessage
import toast.ToastType

class CreditEffectHandler  : EffectHandler {
    /**
     * Replaces only the three status fields; every other field of the current state is kept by
     * copy, and the cast fails if the store does not hold a CashbackState.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        setState {
            (this as CashbackState).copy(
                isLoading = isLoading,
                toastMessage = toastMessage,
                errorScreen = errorScreen
            )
        }
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore
    ) {
        // Both casts throw ClassCastException if the handler is given any other effect or store
        // type.
        val effect = effect as CreditEffect
        val viewModel = viewModel as CreditViewModel
        val state = viewModel.state
        val mutableState = viewModel.mutableState
        when (effect) {
            is ShowErrorScreen -> viewModel.updateState(
                isLoading = false,
                errorScreen = ErrorScreenMessageModel(
                    message = effect.message,
                    event = effect.event,
                ),
            )

            // Only the loading flag is set; the toast and error arguments fall back to the
            // defaults of updateState.
            ShowLoading -> viewModel.updateState(
                isLoading = true,
            )

            // the end of a toast needs no state change
            ToastEnd -> Unit

            is ShowToast -> viewModel.updateState(
                isLoading = false,
                toastMessage = effect.message,
            )


            is SuccessGetPaymentList -> {
                // New transactions are appended when a non-empty list is already shown and replace
                // it otherwise: with [a, b] shown and [c] received the list becomes [a, b, c],
                // while with null or an empty list it becomes [c]. The result is copied into a
                // fresh ArrayList, which the view model's select handling clears in place.
                mutableState.value = state.value.copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    paymentListResponse = {
                        if (state.value.paymentListResponse?.isNotEmpty() == true) {
                            (state.value.paymentListResponse ?: emptyList()) + effect.response.transactions
                        } else {
                            effect.response.transactions
                        }
                    }().toCollection(ArrayList()),
                )
            }
            is SuccessInsertReturnCash -> {
                SessionHolder.settings?.reportEvent("Success Add Card BankResponse")
                viewModel.updateState(
                    isLoading = false,
                    toastMessage = ToastMessage(
                        message = "درخواست شما با موفقیت ثبت شد",
                        type = ToastType.SUCCESS
                    ),
                    errorScreen = null,
                )
            }
            is ErrorPage -> {
                // Neither call runs if SessionHolder.settings is null; the payment list is then
                // cleared and the description action sent again.
                SessionHolder.settings?.openUrl(effect.data.bankUrl)
                SessionHolder.settings?.reportEvent("Move To Increase Credit Page")
                mutableState.value = state.value.copy(
                    paymentListResponse = null,
                )
                viewModel.sendEvent(OrderEventAddDescription)
            }

            is SuccessGetAccountReturnCash -> {
                mutableState.value =  state.value.copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    accountReturnCashsResult = effect.response.returnCashs
                )
            }

        }
    }
}
