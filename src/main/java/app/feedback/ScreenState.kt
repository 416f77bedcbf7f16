/*
 * Holds the screen's error model, loading flag and toast message. Only the toast is a var, so
 * clearToastMessage changes this instance in place instead of producing a copy.
 */
package app.feedback

import contract.ScreenState as ScreenStateContract
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel

data class ScreenState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?
) : ScreenStateContract {

    override fun clearToastMessage() {
        toastMessage = null
    }

    // Debug output is labelled "State".
    override fun toString(): String =
        "State(errorScreen=$errorScreen, isLoading=$isLoading, toastMessage=$toastMessage)"
}
