/*
 * Maps the tracking page's effects onto its ScreenState and, when an order is found, opens its
 * tracking page. Every updateState call builds a whole new ScreenState, so fields a call doesn't
 * pass take the defaults EffectHandler declares instead of keeping their earlier values.
 */
package app.tracking

import app.complaint.ErrorPage
import app.complaint.ShowLoadingEffect
import app.complaint.ShowToast
import app.complaint.SuccessGetTrackingOrder
import app.feedback.ScreenState
import app.ui.error.ErrorScreenMessageModel
import app.ui.input.createToastMessage
import app.ui2.ShowMessageAction
import contract.UiEffect
import toast.ToastMessage
import toast.ToastType
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * The parcel tracking page's effect handler: it sets the shared fields, shows a refused or failed
 * lookup's message as a toast and opens the found order's tracking page (ShowMessageAction's
 * tracking kind, as the complaint form's "جزئیات سفارش" opens it).
 */
class TrackingEffectHandler : EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) {
        setState { ScreenState(errorScreen = errorScreen, isLoading = isLoading, toastMessage = toastMessage) }
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        when (effect) {
            // ShowLoadingEffect is an object and matches by equality; effects not listed here are
            // ignored.
            ShowLoadingEffect -> viewModel.updateState(isLoading = true)
            is ShowToast -> viewModel.updateState(toastMessage = effect.message)
            is ErrorPage -> viewModel.updateState(toastMessage = createToastMessage(effect.message, ToastType.ERROR))
            is SuccessGetTrackingOrder -> {
                viewModel.updateState()
                // updateState() with no arguments first sets every field to its default. Then
                // ShowMessageAction with kind 1 opens the page for the response.
                ShowMessageAction(effect.response, 1).invoke()
            }
        }
    }
}
