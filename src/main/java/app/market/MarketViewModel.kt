package app.market

import app.feedback.ScreenState
import ui.components.StateStore

/** The store page's view model (SupportScreen kind 2): the page sends no events. */
class MarketViewModel : StateStore() {
    override fun createInitialState(): ScreenState = ScreenState(errorScreen = null, isLoading = false, toastMessage = null)
}
