package app.parcel2

import app.ticket.TicketFilter
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the favourites or package type flow and forwards each result to [SendEffectCoroutine].
 */
suspend fun ParcelEffectCoroutine(
    viewModel: ParcelEditorViewModel,
    kind: Int, // 0 = favourites, 1 = packageType
    event: UiEvent
) {
    // Any kind other than 0 collects the package review flow.
    if (kind == 0) {
        // collectLatest cancels handling of an older emission when a newer one arrives, so only
        // the latest result is forwarded.
        viewModel.repository.getAlmeLinList(forceRefresh =  TicketFilter.FORCE_REFRESH).collectLatest(SendEffectCoroutine(viewModel ,event,null, kind))
    } else {
        viewModel.navigator.fetchPackageReview(forceRefresh = TicketFilter.FORCE_REFRESH).collectLatest(SendEffectCoroutine(viewModel ,event,null, kind))
    }
}
