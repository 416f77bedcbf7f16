/*
 * An order effect that carries a single ToastMessage.
 */
package app.order.state

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : OrderEffect()
