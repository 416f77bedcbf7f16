/*
 * Screen state for the review list. It is immutable except toastMessage, a var so that
 * clearToastMessage can null it in place. response is null in the default state.
 */
package app.order

import app.data.ticket.TicketsResult
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel? = null,
    override val isLoading: Boolean = false,
    override var toastMessage: ToastMessage? = null,
    val response: List<TicketsResult>? = null,
) : ScreenState {

    override fun clearToastMessage() {
        toastMessage = null
    }
    fun errorScreenModel() = errorScreen
    fun currentToast() = toastMessage
    fun loading()  = isLoading

}
