package app.complaint

import tracking.TrackingOrderModel
import kotlinx.coroutines.flow.collectLatest

// Looks up the order for the current query and search type and maps every emitted resource to an effect.
internal suspend fun ComplaintViewModel.searchTrackingOrder(event: ComplaintEvent) {
    // The query and search type are read once; later edits need a new call.
    val result = calendarSource.loadTrackingOrder(
        TrackingOrderModel(
            trackingCode = query.value,
            searchType = searchType.value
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
    bannerSource.load()
        .collectLatest {
            // Mode 0 makes EventMapper read the response as complaint reasons.
            sendEffect(EventMapper(it, event, 0)())
        }
