/*
 * Holds the city-select screen's state. toastMessage is the only var, so clearToastMessage changes
 * it in place instead of through copy.
 */
package app.cityselect

import toast.ToastMessage
import contract.ScreenState
import app.sheet.SuggestObject
import app.ui.error.ErrorScreenMessageModel

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val responseRegion: List<SuggestObject?>?,
    val selectedCity: SuggestObject,
    val selectedRegion: SuggestObject?
) : ScreenState {

    override fun clearToastMessage() {
        toastMessage = null
    }
}
