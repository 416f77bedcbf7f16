package app.actions

import app.toast.ToastMessage

/**
 * Result asking the UI to show a toast message.
 */
data class ShowToast(val message: ToastMessage) : OrderResult()
