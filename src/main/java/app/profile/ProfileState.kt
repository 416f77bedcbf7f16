/*
 * Holds the profile screen's state: error screen, loading flag, a one-shot toast and the loaded
 * profile. Copies replace the state, except clearToastMessage, which changes it in place.
 */
package app.profile

import app.parcel.ProfileInfoResult
import contract.ScreenState
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage

data class State(
    override val errorScreen: ErrorScreenMessageModel? = null,
    override val isLoading: Boolean = false,
    override var toastMessage: ToastMessage? = null,
    val responseProfileInfo: ProfileInfoResult? = null,
) : ScreenState {
    override fun clearToastMessage() {
        toastMessage = null
    }
}
