/*
 * Snapshot of the order-cancel screen, replaced through copy whenever the view model or reducer
 * changes a field.
 */
package app.actions

import app.parcel.ProfileInfoResult
import app.sheet.SuggestObject
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val responseProfileInfo: ProfileInfoResult?,
    val responseOrderBazar: List<*>?,
    val responseCancelReason: List<*>?,
    val reasonCancel: SuggestObject?,
) : ScreenState {
    /**
     * toastMessage is the only var, so this sets it to null on the current instance instead of
     * going through copy.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}
