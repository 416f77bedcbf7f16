/*
 * Screen state for the profile page: a loading flag, an optional error screen and toast, and
 * whether the account is real. Only the toast can change in place.
 */
package ui.profile

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val isRealAccount: Boolean
) : ScreenState {
    fun currentErrorScreen(): ErrorScreenMessageModel? {
        return errorScreen
    }

    fun currentToastMessage(): ToastMessage? {
        return toastMessage
    }

    fun isLoadingState(): Boolean {
        return isLoading
    }

    /**
     * Clears this instance in place, because toastMessage is a var, instead of producing a copy as
     * the other state updates do.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }

}
