/*
 * A view model that, once started, sends itself LoadPackages and handles it by launching a
 * StoreTask built from itself and that event; its first state is a PackagesState whose second
 * argument is true.
 */
package app.events

import app.pipeline.ReviewRequest
import ui.components.StateStore as StoreViewModel
import contract.UiEvent
import contract.ScreenState as UiState
import tasks.StoreTask

class ChoiceEventHandler(
    source: ReviewRequest,
) : StoreViewModel() {
    val source: ReviewRequest =
        source
    val terms: List<String> = listOf("کارتن", "پاکت")

    override fun onEvent(uiEvent: UiEvent) {
        // Any event that is not a PackageErrorEvent fails this cast with a ClassCastException
        // before the when is reached.
        val event = uiEvent as PackageErrorEvent

        when (event) {
            PackageErrorEvent.LoadPackages -> {
                launch(StoreTask(this, event, null, 1))
            }
        }
    }

    override fun onStart() {
        sendEvent(PackageErrorEvent.LoadPackages)
    }

    override fun createInitialState(): UiState = PackagesState(null, true, null, null)
}
