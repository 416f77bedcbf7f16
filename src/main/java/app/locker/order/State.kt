/*
 * Screen state that OrderReducer replaces through copy. toastMessage is a var, so
 * clearToastMessage clears it on this instance without making a copy.
 */
package app.locker.order

import app.order.result.OrderToLockerResult
import app.order2.GetLockerResult
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val listLockers: GetLockerResult?,
    val responseGetOrderToLocker: OrderToLockerResult?
) : ScreenState{
    override fun clearToastMessage() {
        this.toastMessage = null
    }

}
