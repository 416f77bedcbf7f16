/*
 * Store for the destination-list screen. It starts from an empty State: no error, not loading, no
 * toast and no list. onStart sends Start, and that event launches ActionCoroutine with this store.
 */
package app.viewmodel.state

import app.actions.ActionCoroutine
import app.pipeline.SearchLoader
import contract.ScreenState
import contract.UiEvent
import ui.components.StateStore

class ScreenViewModel(val service: SearchLoader) : StateStore() {

    override fun onEvent(input: UiEvent) {
        val event: ScreenEvent = input as ScreenEvent
        when (event) {
            ScreenEvent.Start -> {
                launch(ActionCoroutine(screen = this, event = event))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onStart() {
        sendEvent(ScreenEvent.Start)
    }

    override fun createInitialState(): ScreenState {
        return State(null , false,null, null)
    }
}
