/*
 * Holds the splash's loading, toast and error values, with everything off or empty by default.
 */
package app.startup

import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

/**
 * The splash's state: only what every screen holds, as its view model and effect handler set it.
 */
data class SplashState(
    override val errorScreen: ErrorScreenMessageModel? = null,
    override val isLoading: Boolean = false,
    override var toastMessage: ToastMessage? = null,
) : ScreenState {
    /**
     * Clears the toast by changing this instance instead of copying it; toastMessage is its only
     * var.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}
