/*
 * Holds a snapshot of the contacts screen; contacts stays null until a load succeeds.
 */
package contacts

import app.ui.error.ErrorScreenMessageModel
import contact2.GetContactResult as ContactResponse
import contract.ScreenState
import toast.ToastMessage

data class ContactsState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val contacts: ContactResponse?,
) : ScreenState {

    /**
     * Changes this instance in place rather than copying it; toastMessage is the only var.
     */
    override fun clearToastMessage() {
        this.toastMessage = null
    }
}
