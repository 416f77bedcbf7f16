/*
 * Effect that VerificationEffectHandler turns into a state showing this toast.
 */
package verification

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : VerificationEffect()
