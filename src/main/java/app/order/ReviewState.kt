package app.order

import app.data.ticket.TicketsResult
import app.ui.error.ErrorScreenMessageModel

/**
 * toastMessage is a var so clearToast can reset it on the same instance without copying the state.
 */
data class State(
    val errorScreen: ErrorScreenMessageModel? = null,
    val isLoading: Boolean = false,
    var toastMessage: ToastMessage? = null,
    val response: List<TicketsResult>? = null,
) : ScreenState {

    override fun clearToastMessage() {
        toastMessage = null
    }
    override fun errorScreenModel() = errorScreen
    override fun currentToast() = toastMessage
    override fun loading()  = isLoading

}
