/*
 * Makes the handler put this message into the screen state.
 */
package contacts

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : ContactsEffect()
