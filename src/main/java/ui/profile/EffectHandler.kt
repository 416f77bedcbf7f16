/*
 * Turns profile effects into screen-state changes. handleEffect casts each effect to ProfileEffect
 * and routes the loading, toast and edit-success cases through the updateState extension. That
 * extension rewrites the loading, toast and error fields of State together in one copy. The
 * edit-success case also reports an event to the map controller and shows a confirmation dialog
 * that cannot be cancelled.
 */
package ui.profile

import app.sheet.SuggestDialog
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import app.ui.map.MapHolder
import ui.components.EffectHandler as ComponentEffectHandler
import ui.components.StateStore
import contract.UiEffect

class EffectHandler : ComponentEffectHandler {
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        // The cast assumes the store holds this package's State, and any other ScreenState throws
        // ClassCastException; arguments left out fall back to the defaults declared on
        // ComponentEffectHandler.
        val newState = (currentState.value as State)
            .copy(
                isLoading = isLoading,
                errorScreen = errorScreen,
                toastMessage = toastMessage
            )
        setState { newState }
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // An effect that is not a ProfileEffect throws ClassCastException here, and Idle is
        // deliberately ignored.
        when (effect as ProfileEffect) {
            ShowLoading -> {
                viewModel.updateState(isLoading = true)
            }

            Idle -> Unit

            is ShowToast -> {
                viewModel.updateState(toastMessage = (effect as ShowToast).message)
            }

            is ProfileEffect.EditSharedProfile -> {
                MapHolder.controller?.reportEvent("Edit SharedProfile")
                // Called with no arguments, so all three fields take the supertype's default
                // values.
                viewModel.updateState()
                // No action or dismiss callback is attached, so closing the dialog triggers
                // nothing further in this handler.
                SuggestDialog().apply {
                    cancelable = false
                    label = "متوجه شدم"
                    message = "حساب کاربری شما با موفقیت ویرایش شد"
                    title = " عملیات موفق"
                    onDismissAction = null
                    action = null
                    show()
                }
            }
        }
    }
}
