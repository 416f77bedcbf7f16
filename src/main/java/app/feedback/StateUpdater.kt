/*
 * An effect handler that turns a loading flag, a toast and an error into a new ScreenState and
 * passes it to the store's setState. It reacts to no effect.
 */
package app.feedback

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect

// This screen defines no effects.
sealed interface FeedbackEffect : UiEffect

class StateUpdater : EffectHandler {

    override fun StateStore.updateState(
        isLoading: Boolean,
        toast: ToastMessage?,
        error: ErrorScreenMessageModel?
    ) {
        // The new state is built from the three arguments alone, so nothing from the previous
        // state carries over.
        setState {
            ScreenState(
                toastMessage = toast,
                errorScreen = error,
                isLoading = isLoading
            )
        }
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
    }
}
