/*
 * The contract each screen's effect handler fills: handleEffect maps an effect onto the store's
 * state and uses updateState for the loading flag, the toast and the error page.
 */
package ui.components

import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage

/**
 * Turns a view model's effects into state changes. updateState sets the three shared fields;
 * fields not passed end loading and clear the toast and the error page.
 */
interface EffectHandler {
    /**
     * Declared as a StateStore extension inside the interface, so it can be called as
     * viewModel.updateState only within an implementation.
     */
    fun StateStore.updateState(
        isLoading: Boolean = false,
        toastMessage: ToastMessage? = null,
        errorScreen: ErrorScreenMessageModel? = null,
    )

    fun handleEffect(effect: UiEffect, viewModel: StateStore)
}
