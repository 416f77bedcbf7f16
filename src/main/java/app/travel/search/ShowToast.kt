/*
 * Effect that asks the screen to show the given toast message.
 */
package app.travel.search

import toast.ToastMessage

data class ShowToast(
    val message: ToastMessage
) : ViewEffect() {
    override fun toString() = "ShowToast(message=$message)"
}
