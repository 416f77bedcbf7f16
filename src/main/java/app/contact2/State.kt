/*
 * Screen state of the contact form. All fields are fixed except toastMessage, a var, so
 * clearToastMessage can null it in place without building a copy. allCities and contactAddress
 * come from the success effects, and the last two fields default to null and false.
 */
package app.contact2

import app.ui.error.ErrorScreenMessageModel
import app.location.CityResult
import app.location.GeoNamesResult
import app.location.LatLongDescResult
import toast.ToastMessage
import contract.ScreenState

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,val allCities: CityResult? ,val contactAddress: LatLongDescResult?,
    val selectedDestinationCity: GeoNamesResult? =null,
    val loadingGetAddressDetails:Boolean=false
) : ScreenState {
    override fun clearToastMessage() {
        toastMessage = null
    }
}
