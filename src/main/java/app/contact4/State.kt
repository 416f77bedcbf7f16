/*
 * Screen state for the contact flow, replaced through copy by ContactEffectHandler. toastMessage
 * is the only mutable field, and clearToastMessage nulls it on this same instance instead of
 * producing a copy.
 */
package app.contact4

import app.order2.GetTotalPolygonResult
import app.sheet.SuggestObject
import app.ui.error.ErrorScreenMessageModel
import app.location.LatLongDescResult
import contract.ScreenState
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val originAddress: LatLongDescResult?,
    private val selectedOriginCity: SuggestObject? = null,
    private val loadingGetAddressDetails: Boolean,
    private val totalPolygons :GetTotalPolygonResult?
) : ScreenState {
    override fun clearToastMessage() {
        this.toastMessage = null
    }
}
