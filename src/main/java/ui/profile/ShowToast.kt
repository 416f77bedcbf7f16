/*
 * Profile effect carrying a toast message, which EffectHandler copies into State.
 */
package ui.profile

import toast.ToastMessage

data class ShowToast(
    val message: ToastMessage
) : ProfileEffect()
