/*
 * Effect carrying a toast message as its only field.
 */
package app.mapping

import toast.ToastMessage

data class ShowToast(
    val message: ToastMessage
) : Effect()
