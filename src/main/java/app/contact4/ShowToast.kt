/*
 * Side effect carrying a ToastMessage to show.
 */
package app.contact4

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : SideEffect()
