/*
 * Holds one snapshot of the order screen: loading, error and toast fields from ScreenState,
 * package selection and cost text, the package type and validation responses, and a parcel state
 * manager.
 */
package app.ui.components

import app.packaging.EventList
import app.packaging.PackageValidationResult
import app.sheet.SuggestObject
import app.ui.error.ErrorScreenMessageModel
import app.parcel2.state.ParcelStateManager
import contract.ScreenState
import toast.ToastMessage

/**
 * Every field is fixed except toastMessage, which is a var so that clearToastMessage can clear it on
 * this same instance without building a new state.
 */
data class OrderState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val isPackageSelected: Boolean,
    val isPackageNeedToPack: Boolean,
    val selectedPackageParcel: SuggestObject?,
    val packageCostText: String?,
    val packageTypeResponse: EventList?,
    val packageValidationResponse: PackageValidationResult?,
    val stateParcelManager: ParcelStateManager
) : ScreenState {

    /**
     * Changes this instance in place; since toastMessage is a constructor property, equals,
     * hashCode and copy all see the cleared value, as does every holder of this reference.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }

    /**
     * Replaces the generated data class text, printing the name State rather than OrderState and
     * listing all ten properties in declaration order.
     */
    override fun toString(): String {
        return "State(errorScreen=$errorScreen, isLoading=$isLoading, toastMessage=$toastMessage" +
                ", isPackageSelected=$isPackageSelected, isPackageNeedToPack=$isPackageNeedToPack" +
                ", selectedPackageParcel=$selectedPackageParcel, packageCostText=$packageCostText" +
                ", packageTypeResponse=$packageTypeResponse, packageValidationResponse=$packageValidationResponse" +
                ", stateParcelManager=$stateParcelManager)"
    }
}
