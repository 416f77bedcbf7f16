/*
 * Screen state for the contact form's destination part. Handlers change it through copy, except
 * toastMessage, which is a var so clearToastMessage can null it on the same instance.
 */
package app.contact.ui

import app.location.CityResult
import app.location.LatLongDescResult
import app.sheet.SuggestObject
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val destinationAddress: LatLongDescResult?,
    val destinationCities: CityResult?,
    val selectedDestinationCity: SuggestObject?,
    val loadingGetAddressDetails: Boolean
) : ScreenState {
    override fun clearToastMessage() {
        toastMessage = null
    }
}
