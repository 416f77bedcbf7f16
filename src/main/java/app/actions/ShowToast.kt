/*
 * OrderResult that wraps a ToastMessage.
 */
package app.actions

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : OrderResult()
