/*
 * Starts with no error, not loading and no toast; it adds no event handling of its own to
 * StateStore.
 */
package app.support

import app.feedback.ScreenState
import ui.components.StateStore

/** The support hub's view model (SupportScreen kind 1): its rows and tiles send no events. */
class SupportViewModel : StateStore() {
    override fun createInitialState(): SupportState = ScreenState(errorScreen = null, isLoading = false, toastMessage = null)
}
