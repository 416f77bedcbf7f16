/*
 * Immutable snapshot of the region screen that is updated through copy(), except that the toast
 * can be cleared in place.
 */
package app.ui.cards

import app.sheet.SuggestObject
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import contract.ScreenState

data class ViewState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val responseRegion: List<SuggestObject>?,
    val selectedCity: SuggestObject,
    val selectedRegion: SuggestObject?
) : ScreenState {
    /**
     * Mutates this instance, since toastMessage is its only var.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}
