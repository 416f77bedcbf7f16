package order

import app.action.ActionRunner
import app.ui.map.MapHolder
import app.sheet.SuggestDialog
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage
import ui.components.StateEffectHandler
import ui.components.StateStore

/**
 * Both casts throw ClassCastException if this handler is given a non-order effect or a store other
 * than OrderViewModel.
 */
class EffectHandler : StateEffectHandler {
    override fun handleEffect(sideEffect: UiEffect, stateHolder: StateStore) {
        sideEffect as OrderEffect
        stateHolder as OrderViewModel
        when (sideEffect) {
            Idle -> {
            }

            ShowLoading -> {
                stateHolder.setState(isLoading = true)
            }

            is ShowToast -> {
                stateHolder.setState(toastMessage = sideEffect.message)
            }

            is InsertSucceeded -> {
                // The event is reported only when a map controller exists. A null controller skips
                // it silently.
                MapHolder.controller?.reportEvent("Success Insert OrderInquiryRequestItem Northwind Market")
                // All defaults clear loading, error and toast before the success dialog shows.
                stateHolder.setState()

                val dialog = SuggestDialog()
                dialog.label = "متوجه شدم"
                dialog.title = "عملیات موفق"
                dialog.message = "سفارش شما با موفقیت ثبت شد و همکاران ما در اسرع وقت جهت جمع\u200cآوری با شما تماس خواهند گرفت"
                // Dismissing the dialog runs nothing.
                dialog.onDismissAction = ActionRunner {

                }
                // Not cancelable, so the user has to press the button to close it.
                dialog.cancelable = false
                dialog.show()
            }
        }
    }

    /**
     * Each call replaces the whole state. Any argument that is left out resets that field instead
     * of keeping the old value.
     */
    override fun StateStore.setState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreenMessageModel: ErrorScreenMessageModel?,
    ) {
        this as OrderViewModel
        _state.value = OrderState(
            isLoading = isLoading,
            errorScreen = errorScreenMessageModel,
            toastMessage = toastMessage
        )
    }

}
