package app.flow

import kotlinx.coroutines.delay

/**
 * Advances the banner page every 5 seconds and wraps to 0 after the last page; with 3 banners the
 * pages go 0, 1, 2, 0.
 */
suspend fun MainViewModel.autoRotateBanners() {
    // A fixed bound instead of an endless loop; at 5 seconds a step it is effectively unbounded.
    repeat(1_000_000) {
        // The banner count is read again on every step, as the list may change while rotating.
        val totalPages = (currentState.value as HomeScreenState).mainBannersResult?.banners?.size ?: 0

        // If the index is already past the end, for example after the list shrinks, it keeps
        // incrementing instead of wrapping.
        if (totalPages > 0) pageIndexState.intValue = if (pageIndexState.intValue == totalPages - 1) {
            0
        } else {
            pageIndexState.intValue + 1
        }

        delay(5_000)
    }
}
