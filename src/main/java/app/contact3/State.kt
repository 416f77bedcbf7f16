/*
 * Snapshot of the contact screen that the reducer replaces with copy for each effect. toastMessage
 * is the only var, so clearToastMessage changes this instance in place rather than producing a new
 * State.
 */
package app.contact3

import app.location.CityResult
import app.location.LatLongDescResult
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val allCities: CityResult?,
    val contactAddress: LatLongDescResult?,
) : ScreenState {

    override fun clearToastMessage() {
        toastMessage = null
    }
}
