/*
 * Screen state for the destination-list flow: an error page, a loading flag, a toast and the list
 * of destinations. Only the toast can change after construction, by being cleared. Equality and
 * hashing cover all four fields.
 */
package app.viewmodel.state

import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

class State(
    private val errorScreen: ErrorScreenMessageModel?,
    private val isLoading: Boolean,
    private var toastMessage: ToastMessage?,
    val listChangeDestination: List<String>?
) : ScreenState {

    // Accessor to get errorScreen
    override fun getErrorScreen(): ErrorScreenMessageModel? = errorScreen

    // Accessor to get isLoading
    override fun isLoading(): Boolean = isLoading

    // Accessor to get toastMessage
    override fun getToastMessage(): ToastMessage? = toastMessage

    // Method to clear toast message
    override fun clearToastMessage() {
        // Changes the object in place. toastMessage feeds equals and hashCode, so clearing it
        // changes this State's hash. Don't keep a State in a hashed set or map across this call.
        toastMessage = null
    }

    // toString() method
    override fun toString(): String {
        return "State(errorScreen=$errorScreen, isLoading=$isLoading, toastMessage=$toastMessage, listChangeDestination=$listChangeDestination)"
    }

    // hashCode() method
    override fun hashCode(): Int {
        var result = errorScreen?.hashCode() ?: 0
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (toastMessage?.hashCode() ?: 0)
        // The nullable Any?.hashCode gives 0 for a missing list, the same as the other null
        // fields.
        result = 31 * result + (listChangeDestination.hashCode() )
        return result
    }

    // equals() method
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false

        if (errorScreen != other.errorScreen) return false
        if (isLoading != other.isLoading) return false
        if (toastMessage != other.toastMessage) return false
        // Lists compare by content, so two States whose lists hold the same strings in the same
        // order are equal.
        if (listChangeDestination != other.listChangeDestination) return false


        return true
    }
}
