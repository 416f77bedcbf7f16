/*
 * Holds the parcel editor screen state, which the reducer replaces through copy. The exception is
 * toastMessage, a var, so a shown toast can be cleared in place.
 */
package app.parcel2

import contract.ScreenState
import app.favourite2.ParcelList
import app.packaging.PackageValidationResult
import app.parcel2.state.ParcelStateManager
import app.sheet.SuggestObject
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel

data class ParcelScreenState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val favParcels: ParcelList?,
    val isPackageNeedToPack: Boolean,
    val packageValidationResult: PackageValidationResult? = null,
    val selectedPackageParcel: SuggestObject?,
    val packageCostText: String?,
    val isUpdateParcel: Boolean,
    val stateParcelManager: ParcelStateManager?,
    val isShoesBoxSize: Boolean
) : ScreenState {
    /**
     * Mutates this instance instead of producing a copy.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}
