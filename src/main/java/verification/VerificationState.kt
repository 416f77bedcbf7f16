/*
 * Screen state for verification: error screen, loading flag and toast. Only the toast can be
 * cleared in place.
 */
package verification

import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class VerificationState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
) : ScreenState {
    /**
     * Clears in place; toastMessage is the only var field.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }

    override fun toString(): String =
        "State(errorScreen=$errorScreen, isLoading=$isLoading, toastMessage=$toastMessage)"
}
