/*
 * Screen state whose fields are read-only except `toastMessage`, which `clearToastMessage` nulls
 * in place, changing equality.
 */
package app.login2

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState

data class State(
    override var toastMessage: ToastMessage?,
    override val isLoading: Boolean,
    override val errorScreen: ErrorScreenMessageModel?,
) : ScreenState {

    override fun clearToastMessage() {
        toastMessage = null
    }
}
