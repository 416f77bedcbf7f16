/*
 * Register screen state; only toastMessage is mutable, so clearToastMessage clears it in place
 * without copying.
 */
package app.register

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?
) : ScreenState {

    override fun clearToastMessage() {
        toastMessage = null
    }
}
