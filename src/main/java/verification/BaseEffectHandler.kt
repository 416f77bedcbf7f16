/*
 * Routes EffectHandler's StateStore.updateState extension into reduceState, so an implementer
 * writes the loading flag, toast and error page in one method that receives the store explicitly.
 */
package verification

import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * An effect handler that sets the three shared state fields of its view model (T) in reduceState;
 * fields not passed end loading and clear the toast and the error page.
 */
interface BaseEffectHandler<T : StateStore> : EffectHandler {
    fun reduceState(
        state: StateStore,
        isLoading: Boolean = false,
        toastMessage: ToastMessage? = null,
        errorScreen: ErrorScreenMessageModel? = null,
    )

    /**
     * All three values go through as given, and the receiver store becomes reduceState's state
     * argument.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?,
    ) = reduceState(this, isLoading, toastMessage, errorScreen)
}
