package app.ui.card2

import app.support.ToastMessage

/**
 * Carries a toast that the handler copies into the screen state.
 */
data class ShowToastEffect(val message: ToastMessage) : ViewEffect() {
    override fun toString() = "ShowToast(message=$message)"
}
