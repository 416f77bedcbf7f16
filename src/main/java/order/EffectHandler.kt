/*
 * Turns order effects into state changes. handleEffect casts both arguments to the order types and
 * switches on the effect. A successful insert reports an event through MapHolder.controller,
 * resets the state and shows a confirmation dialog that cannot be cancelled. Every change goes
 * through the updateState override, which replaces the view model's whole state.
 */
package order

import app.action.ActionRunner
import app.ui.map.MapHolder
import app.sheet.SuggestDialog
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage
import ui.components.EffectHandler as StateEffectHandler
import ui.components.StateStore

class EffectHandler : StateEffectHandler {
    override fun handleEffect(sideEffect: UiEffect, stateHolder: StateStore) {
        // Both casts throw ClassCastException if this handler is paired with any other effect or
        // store type.
        sideEffect as OrderEffect
        stateHolder as OrderViewModel
        when (sideEffect) {
            Idle -> {
            }

            ShowLoading -> {
                // Only the loading flag is passed. The toast and error screen take the interface
                // defaults instead of carrying over, because updateState builds a fresh
                // OrderState.
                stateHolder.updateState(isLoading = true)
            }

            is ShowToast -> {
                stateHolder.updateState(toastMessage = sideEffect.message)
            }

            is InsertSucceeded -> {
                MapHolder.controller?.reportEvent("Success Insert OrderInquiryRequestItem Northwind Market")
                // Called with no arguments, so all three fields take the defaults declared by the
                // overridden interface method.
                stateHolder.updateState()

                val dialog = SuggestDialog()
                dialog.label = "متوجه شدم"
                dialog.title = "عملیات موفق"
                dialog.message = "سفارش شما با موفقیت ثبت شد و همکاران ما در اسرع وقت جهت جمع\u200cآوری با شما تماس خواهند گرفت"
                dialog.onDismissAction = {

                }
                dialog.cancelable = false
                dialog.show()
            }
        }
    }

    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?,
    ) {
        this as OrderViewModel
        // A whole new OrderState is assigned, so no field is ever kept from the previous state.
        stateHolder.value = OrderState(
            isLoading = isLoading,
            errorScreen = errorScreen,
            toastMessage = toastMessage
        )
    }

}
