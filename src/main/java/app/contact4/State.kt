package app.contact4

import app.order2.GetTotalPolygonResult
import app.sheet.SuggestObject
import app.ui.error.ErrorScreenMessageModel

/**
 * Immutable apart from toastMessage, which is mutable so a shown toast can be cleared without
 * copying the state.
 */
internal data class State(
    private val errorScreen: ErrorScreenMessageModel?,
    private val isLoading: Boolean,
    private var toastMessage: ToastMessage?,
    private val originAddress: LatLongDescResult?,
    private val selectedOriginCity: SuggestObject? = null,
    private val loadingGetAddressDetails: Boolean,
    private val totalPolygons :GetTotalPolygonResult?
) : ScreenState {
    override fun getErrorScreen(): ErrorScreenMessageModel? = errorScreen

    override fun isLoading(): Boolean = isLoading

    override fun getToastMessage(): ToastMessage? = toastMessage

    /**
     * Clears the toast in place, which does not emit a new state value.
     */
    override fun clearToastMessage() {
        this.toastMessage = null
    }
}
