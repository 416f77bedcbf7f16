/*
 * Ticket screen state holding loading, error, toast and loaded ticket reasons.
 */
package app.callbacks2

import contract.ScreenState
import app.ui.error.ErrorScreenMessageModel
import app.ticket2.GetTicketReasonResult
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val listTicketResponse: GetTicketReasonResult?,
) : ScreenState {
    override fun clearToastMessage() {
        // Only toastMessage is a var, so this can clear it in place without copying the state.
        toastMessage = null
    }
}
