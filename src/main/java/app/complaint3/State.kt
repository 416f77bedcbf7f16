/*
 * Screen state for complaints, where only toastMessage is mutable, so clearToastMessage empties it
 * in place. A null listComplaintsResult gives ComplaintsScreen no rows.
 */
package app.complaint3

import app.complaint2.ComplaintResult
import toast.ToastMessage
import contract.ScreenState
import app.ui.error.ErrorScreenMessageModel

data class State (
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val listComplaintsResult: ArrayList<ComplaintResult>?
    ):ScreenState {

    override fun clearToastMessage() {
        toastMessage = null
    }
}
