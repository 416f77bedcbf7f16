/*
 * Effect that carries a toast message for the screen to show.
 */
package app.actions2

import toast.ToastMessage

data class ShowToast(
    val message: ToastMessage
) : BaseDialogHandler()
