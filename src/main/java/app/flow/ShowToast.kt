/*
 * A MainEffectState case carrying one ToastMessage.
 */
package app.flow

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : MainEffectState()
