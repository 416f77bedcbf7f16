/*
 * Screen snapshot of the error, the loading flag and the favourite parcels. Only toastMessage is
 * mutable, so clearToastMessage resets it in place without building a new State.
 */
package parcel.favorite

import app.favourite2.ParcelList
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val favParcles: ParcelList?
) : ScreenState {
    override fun clearToastMessage() {
        toastMessage = null
    }
}
