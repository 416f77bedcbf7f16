/*
 * Holds the complaint screen's state, which the reducer replaces through copy so unchanged fields
 * carry over. Only toastMessage is mutable, so clearToastMessage drops a shown toast in place
 * without producing a new State.
 */
package app.complaint

import app.order3.TrackingOrderDetails
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import complaint.ComplaintChildrenResult
import complaint.ComplaintReasonResult
import contract.ScreenState

data class State(
    override val errorScreen: ErrorScreenMessageModel? = null,
    override val isLoading: Boolean = false,
    override var toastMessage: ToastMessage? = null,
    val trackingOrderResponse: TrackingOrderDetails? = null,
    val listComplaintReasons: List<ComplaintReasonResult>? = null,
    val complaintReasonChildren: List<ComplaintChildrenResult>? = null,
    val selectedChild: ComplaintChildrenResult? = null,
    val selectedParentReason: ComplaintReasonResult? = null,
) : ScreenState {
    override fun clearToastMessage() {
        toastMessage = null
    }
}
