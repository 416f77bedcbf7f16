/*
 * View effect that carries a single ToastMessage.
 */
package app.feature.contacts

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : ViewEffect()
