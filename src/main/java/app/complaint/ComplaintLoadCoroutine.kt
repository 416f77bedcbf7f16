package app.complaint

import app.pipeline.load
import app.pipeline.loadTrackingOrder
import tracking.TrackingOrderModel
import kotlinx.coroutines.flow.collectLatest

// Looks up the order for the current query and search type and maps every emitted resource to an effect.
internal suspend fun ComplaintViewModel.searchTrackingOrder(event: ComplaintEvent) {
    // The query and search type are read once; later edits need a new call.
    val result = tracker.loadTrackingOrder(
        TrackingOrderModel(
            trackNumber = query.value,
            selectedTypeTracking = searchType.value
        )
    )



    // collectLatest cancels mapping of an older emission when a newer one arrives.
    result.collectLatest {
        sendEffect(EventMapper(
            it, event, 1
        )())
    }


}



// Loads the complaint reasons and maps every emitted resource to an effect.
internal suspend fun ComplaintViewModel.loadBanner(event: ComplaintEvent) =
    service.load()
        .collectLatest {
            // Mode 0 makes EventMapper read the response as complaint reasons.
            sendEffect(EventMapper(it, event, 0)())
        }

/** ComplaintViewModel's load job: kind 0 looks up the order for the query, any other kind loads the complaint reasons. */
class ComplaintLoadCoroutine(
    private val viewModel: ComplaintViewModel,
    private val event: ComplaintEvent,
    continuation: Any?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (kind == 0) viewModel.searchTrackingOrder(event) else viewModel.loadBanner(event)
    }
}
