/*
 * Snapshot of the travel search screen. It holds the loaded city lists, the picked origin and
 * destination with their matching geo records, and a flag for whether both have been picked. It
 * also carries the shared loading, toast and error fields that the effect handler updates.
 */
package app.travel.search

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import app.location.CityIGTResult
import app.sheet.SuggestObject
import contract.ScreenState

data class TravelSearchState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val originCities: List<CityIGTResult>?,
    val destinationCities: List<CityIGTResult>?,
    val selectedOriginCity: SuggestObject?,
    val selectedDestinationCity: SuggestObject?,
    val originCityGeo: CityIGTResult?,
    val destinationCityGeo: CityIGTResult?,
    val isSelectCities: Boolean
) : ScreenState {
    /**
     * Mutates this instance rather than copying it, so anyone holding this same state object sees
     * the toast removed.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }

    /**
     * Lists every field under the label State rather than the class name.
     */
    override fun toString(): String {
        return "State(errorScreen=$errorScreen, isLoading=$isLoading, toastMessage=$toastMessage, originCities=$originCities, destinationCities=$destinationCities, selectedOriginCity=$selectedOriginCity, selectedDestinationCity=$selectedDestinationCity, originCityGeo=$originCityGeo, destinationCityGeo=$destinationCityGeo, isSelectCities=$isSelectCities)"
    }
}
