/*
 * Effect that makes ComplaintsReducer set a toast through updateState.
 */
package app.complaint3

import toast.ToastMessage

data class ShowToast(val message: ToastMessage):ComplaintState()
