/*
 * Immutable screen state except toastMessage, which clearToastMessage resets on this instance
 * rather than on a copy.
 */
package app.feature.contacts

import app.ui.error.ErrorScreenMessageModel
import app.order3.OrderListResult
import toast.ToastMessage
import contract.ScreenState as ViewState

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,

    val order: OrderListResult?,

) : ViewState {

    override fun clearToastMessage() {
        toastMessage = null
    }
}
