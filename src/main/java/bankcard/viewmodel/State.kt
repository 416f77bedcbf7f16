/*
 * The bank card screen's state, where StateReducer replaces whole copies and only toastMessage can
 * be changed in place.
 */
package bankcard.viewmodel

import app.sheet.SuggestObject
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val responseBankCards: List<Any>?,
    val responseBanks: List<Any>?,
    val selectedBank: SuggestObject?
) : ScreenState {
    /**
     * Clears only this instance, because copies made earlier keep their own toast reference.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}
