/*
 * Holds one snapshot of the checkout screen, with the loading, toast and error fields that
 * ScreenState requires plus pickup, cost, discount, locker and reorder data. EffectHandler
 * replaces the snapshot through copy, while toastMessage and costOrder are var and can change in
 * place.
 */
package app.mapping

import app.order2.AvailablePickupResult
import app.order2.LockerResult
import app.order3.OrderListResult
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel? = null,
    override val isLoading: Boolean = false,
    override var toastMessage: ToastMessage? = null,
    val availablePickupResult: AvailablePickupResult? = null,
    var costOrder: Long = 0,
    val isActiveDiscountCode: Boolean = false,
    val selectedLocker: LockerResult? = null,
    /** The past order the order again places anew (AddressScreen(order), app.checkout.DestinationViewModel). */
    val orderAgain: OrderListResult? = null,
) : ScreenState {
    /**
     * Clears the toast on this same instance instead of making a copy, so observers of the holder
     * see no new value.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}
