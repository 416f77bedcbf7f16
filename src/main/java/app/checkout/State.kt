/*
 * Screen state for checkout, with error, loading and toast fields for ScreenState, three call
 * results, a cost and a discount flag.
 */
package app.checkout

import app.ui.error.ErrorScreenMessageModel
import app.order2.AvailablePickupResult
import app.order2.GetOrderInfoResult
import app.order2.InsertOrderResult
import contract.ScreenState
import toast.ToastMessage

internal data class State(
    override val errorScreen : ErrorScreenMessageModel?,
    override val isLoading : Boolean,
    override var toastMessage : ToastMessage?,
    val orderAgain: GetOrderInfoResult?,
    val insertOrderResult: InsertOrderResult?,
    val availablePickupResult: AvailablePickupResult?,
    val profileInfo: Any? = null,
    var costOrder: Long,
    val isActiveDiscountCode:Boolean
) : ScreenState {
    /**
     * toastMessage is a var, so this changes this instance in place, and copies made earlier keep
     * their own toast.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}
