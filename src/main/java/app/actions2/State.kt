/*
 * Screen state that effect handling copies and replaces; only toastMessage is mutable.
 */
package app.actions2

import app.order.result.OrderChangeDestinationResult
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val responseOrder: OrderChangeDestinationResult?,
    val responseDestination :String?
) : ScreenState {
    /**
     * Clears the toast on this same instance, not on a copy.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}
