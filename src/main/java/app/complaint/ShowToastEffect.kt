package app.complaint

import app.util.ToastMessage

/**
 * One-off effect carrying a toast message for the screen.
 */
data class ShowToast(
    val message: ToastMessage,
) : ComplaintEffect()
