package app.events

import cb.k_2
import app.pipeline.ReviewRequest
import store.StoreViewModel
import contract.UiEvent
import storecontract.UiState
import tasks.StoreTask

/**
 * View model for the package-type list; it loads packages when started and handles only the load
 * event.
 */
class ChoiceEventHandler(
    source: ReviewRequest,
) : StoreViewModel() {
    val source: ReviewRequest =
        source
    val terms: List<String> = k_2.Q("کارتن", "پاکت")

    override fun handleEvent(uiEvent: UiEvent) {
        // Any other event type throws ClassCastException here.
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

    /**
     * Starts with loading set to true and no data, matching the load sent from onStart.
     */
    override fun initialState(): UiState = PackagesState(null, true, null, null)
}
