package app.register

import app.ui.ToastMessage

/**
 * Effect that carries a toast message to the state.
 */
data class ShowToast(val message: ToastMessage) : RegisterEffect()
