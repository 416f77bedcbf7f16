package app.locker.order

import app.order.result.OrderToLockerResult
import app.order2.GetLockerResult
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

/**
 * The first three fields are reached only through ScreenState accessors; the last two hold the
 * loaded data for the content.
 */
data class State(
    private val errorScreen: ErrorScreenMessageModel?,
    private val isLoading: Boolean,
    private var toastMessage: ToastMessage?,
    val listLockers: GetLockerResult?,
    val responseGetOrderToLocker: OrderToLockerResult?
) : ScreenState{
    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun getErrorScreen(): ErrorScreenMessageModel? {
        return errorScreen
    }

    override fun getToastMessage(): ToastMessage? {
        return toastMessage
    }

    override fun clearToastMessage() {
        // Mutates this instance in place rather than copying, so every holder of this State sees
        // the toast cleared.
        this.toastMessage = null
    }

}
