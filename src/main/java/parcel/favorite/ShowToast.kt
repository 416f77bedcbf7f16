/*
 * Effect carrying a toast message to place in the screen state.
 */
package parcel.favorite

import toast.ToastMessage

data class ShowToast(
    val message: ToastMessage
) : ParcelEffect()
