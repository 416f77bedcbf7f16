package app.contact2

import toast.ToastMessage

/**
 * Effect whose message becomes the toast while loading and the error screen are cleared.
 */
data class ShowToast(val message: ToastMessage) : MapEvent()
