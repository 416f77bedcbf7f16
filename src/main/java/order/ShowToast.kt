/*
 * An order effect carrying a toast message, which EffectHandler puts into the state.
 */
package order

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : OrderEffect()
