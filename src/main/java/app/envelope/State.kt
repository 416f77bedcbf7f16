/*
 * Snapshot of the shipping screen, updated by copying. It holds the error, loading and toast
 * fields required by ScreenState, plus the city lists, the selections, the package lists and the
 * cost estimate. toastMessage and responseCostEstimate are var, so they can change on an existing
 * instance without a copy.
 */
package app.envelope

import app.sheet.SuggestObject
import app.ui.error.ErrorScreenMessageModel
import app.location.CityIGTResult
import app.packaging.IGTPackageTypeResult
import toast.ToastMessage
import costEstimate.CostEstimateResult
import contract.ScreenState

data class ShippingState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val originCities: List<CityIGTResult>?,
    val destinationCities: List<CityIGTResult>?,
    val selectedOriginCity: SuggestObject?,
    val selectedDestinationCity: SuggestObject?,
    val originCityGeo: CityIGTResult?,
    val destinationCityGeo: CityIGTResult?,
    val isPackageSelected: Boolean,
    val isPackageNeedToPack: Boolean,
    val showDimentionFields: Boolean,
    val packageTypeResponse: List<IGTPackageTypeResult>?,
    val envelopeTypeResponse: List<IGTPackageTypeResult>?,
    val selectedPackageParcel: SuggestObject?,
    var responseCostEstimate: CostEstimateResult?,
    val isSelectCities: Boolean,
) : ScreenState {
    /**
     * Mutates this instance instead of building a copy, so no new state is assigned to stateHolder
     * for the change.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}
