/*
 * Holds the order screen's loading flag, error screen and a toast that can be cleared in place.
 */
package order

import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class OrderState(
    override var toastMessage: ToastMessage?,
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean) : ScreenState {

    override fun clearToastMessage() {
        // This sets the field on this same instance, which also changes its hashCode and equality
        // afterward.
        this.toastMessage = null
    }

    // Hashes in the order errorScreen, isLoading, toastMessage
    override fun hashCode(): Int {
        // Example: a null error screen, isLoading true (hash 1231) and a null toast give (0 * 31 +
        // 1231) * 31 + 0 = 38161.
        var result = errorScreen?.hashCode() ?: 0
        result = result * 31 + isLoading.hashCode()
        result = result * 31 + (toastMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "State(errorScreen=$errorScreen, isLoading=$isLoading, toastMessage=$toastMessage)"
}
