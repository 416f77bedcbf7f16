/*
 * Effect that puts a toast message into the screen state.
 */
package app.ui.cards

import toast.ToastMessage

data class ShowToast (
    val message: ToastMessage,
) : ViewEffect()
