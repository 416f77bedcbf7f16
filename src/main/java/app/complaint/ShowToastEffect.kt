/*
 * Effect wrapping a ToastMessage; ComplaintViewModel emits it for input errors.
 */
package app.complaint

import toast.ToastMessage

data class ShowToast(
    val message: ToastMessage,
) : ComplaintEffect()
