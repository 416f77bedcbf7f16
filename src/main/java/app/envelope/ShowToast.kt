/*
 * An ApiResult effect whose message ShippingEffectHandler stores as the state's toastMessage.
 */
package app.envelope

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : ApiResult()
