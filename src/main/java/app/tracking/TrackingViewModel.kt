package app.tracking

import app.feedback.ScreenState
import ui.components.StateStore

/** The parcel tracking page's view model (SupportScreen kind 5). */
class TrackingViewModel : StateStore() {
    override fun createInitialState(): ScreenState = ScreenState(errorScreen = null, isLoading = false, toastMessage = null)
}
