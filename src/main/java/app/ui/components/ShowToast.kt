package app.ui.components

import app.toast.ToastMessage

/**
 * Effect asking the UI to show a toast message.
 */
data class ShowToast(val message: ToastMessage) : UiEffect()
