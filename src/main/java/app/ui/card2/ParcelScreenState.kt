/*
 * Holds the parcel screen's error, loading and toast state. Only toastMessage is a var, so
 * clearToastMessage changes this instance in place instead of producing a copy.
 */
package app.ui.card2

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState

data class ParcelScreenState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
) : ScreenState {

    override fun clearToastMessage() {
        toastMessage = null
    }

    override fun toString() =
        "State(errorScreen=$errorScreen, isLoading=$isLoading, toastMessage=$toastMessage)"
}
