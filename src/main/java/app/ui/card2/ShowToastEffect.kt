package app.ui.card2

import toast.ToastMessage

/**
 * Carries one toast that the effect handler copies into state.
 */
data class ShowToastEffect(val message: ToastMessage) : ViewEffect() {
    override fun toString() = "ShowToast(message=$message)"
}
