/*
 * A state store for the feedback screen: it starts with no error, no loading and no toast, ignores
 * every event and does nothing when cleared.
 */
package app.feedback

import ui.components.StateStore
import contract.UiEvent

// This screen defines no events.
sealed interface FeedbackEvent : UiEvent

class FeedbackViewModel : StateStore() {

    override fun createInitialState(): ScreenState {
        return ScreenState(errorScreen = null, isLoading = false, toastMessage = null)
    }

    override fun onEvent(event: UiEvent) {
    }

    override fun onCleared() {
    }
}
