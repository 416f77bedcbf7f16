package ui.profile

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState

/**
 * Profile screen state; toastMessage is var so it can be cleared in place without a copy.
 */
data class State(
    val errorScreen: ErrorScreenMessageModel?,
    val isLoading: Boolean,
    var toastMessage: ToastMessage?,
    val isRealAccount: Boolean
) : ScreenState {
    override fun currentErrorScreen(): ErrorScreenMessageModel? {
        return errorScreen
    }

    override fun currentToastMessage(): ToastMessage? {
        return toastMessage
    }

    override fun isLoadingState(): Boolean {
        return isLoading
    }

    /**
     * Mutates this instance directly, so no new state value is published by this call.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }

}
