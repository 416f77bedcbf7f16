/*
 * Holds the register screen's error, loading and toast fields; the toast is a var so
 * clearToastMessage can drop it in place.
 */
package app.register

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState

data class RegisterState(
    override val errorScreen: ErrorScreenMessageModel?,
    override var toastMessage: ToastMessage?,
    override val isLoading: Boolean
) : ScreenState {
    override fun clearToastMessage() {
        toastMessage = null
    }
}
