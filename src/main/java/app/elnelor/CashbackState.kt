/*
 * Only toastMessage can change after construction. Both lists stay null until loaded.
 * clearToastMessage nulls the toast in place, so a copy made earlier keeps its own toast.
 */
package app.elnelor

import app.parcel.TransactionResult
import app.returncash.model.ReturnCashResult
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

/** The credit page's state (CreditViewModel): the payments of the credit and the account's return-cash requests. */
data class CashbackState(
    val paymentListResponse: ArrayList<TransactionResult>?,
    override val isLoading: Boolean,
    val accountReturnCashsResult: ArrayList<ReturnCashResult>?,
    override var toastMessage: ToastMessage?,
    override val errorScreen: ErrorScreenMessageModel?,
) : ScreenState {
    /**
     * Changes this object itself instead of producing a new state.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}
