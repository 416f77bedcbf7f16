package order

import app.ui.toast.ToastMessage

/**
 * Carries a toast message as an order effect. EffectHandler copies it into OrderState.
 */
data class ShowToast(val message: ToastMessage) : OrderEffect()
