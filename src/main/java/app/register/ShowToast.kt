/*
 * Register effect carrying a toast message for the handler to show.
 */
package app.register

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : RegisterEffect()
