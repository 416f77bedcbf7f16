/*
 * Effect asking the screen to show the given toast message.
 */
package app.parcel2

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : UiEffect()
