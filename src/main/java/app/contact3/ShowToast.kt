/*
 * Effect whose ToastMessage the reducer writes into State through updateState.
 */
package app.contact3

import toast.ToastMessage

data class ShowToast(
    val message: ToastMessage
) : Effect()
