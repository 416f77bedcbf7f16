package app.tracking

import app.feedback.ScreenState
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore

/** The parcel tracking page's effect handler: it only sets the shared fields. */
class TrackingEffectHandler : EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) {
        setState { ScreenState(errorScreen = errorScreen, isLoading = isLoading, toastMessage = toastMessage) }
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
    }
}
