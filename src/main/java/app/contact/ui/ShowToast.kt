/*
 * Internal effect wrapping a ToastMessage as a DestinationEffect.
 */
package app.contact.ui

import toast.ToastMessage

internal data class ShowToast(
    val message: ToastMessage
) : DestinationEffect()
