package app.order.state

import contract.ScreenState
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage

/**
 * Both list fields are nullable; a null list is treated as empty when pages are merged.
 */
data class OrderScreenState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val listParcels: List<OrderListItem>?,
    val orderList: List<OrderListItem>?,
) : ScreenState {

    /**
     * Only the toast is cleared, in place, because toastMessage is a var; the other fields are
     * left as they are.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }

    /** The rows as the screen and the view model read them: the lists the effect handler builds as ArrayLists. */
    val orders: ArrayList<OrderListItem>? get() = orderList as ArrayList<OrderListItem>?
    val parcels: ArrayList<OrderListItem>? get() = listParcels as ArrayList<OrderListItem>?

    override fun toString(): String =
        "State(errorScreen=$errorScreen, isLoading=$isLoading, toastMessage=$toastMessage, listParcels=$listParcels, orderList=$orderList)"
}
