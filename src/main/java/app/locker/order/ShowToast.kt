/*
 * Effect whose message OrderReducer stores as the state's toast.
 */
package app.locker.order

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : OrderEffect()
