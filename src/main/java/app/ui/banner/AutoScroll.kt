/*
 * Moves a banner pager forward forever on a fixed delay and wraps back to the start after the last
 * page.
 */
package app.ui.banner

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

/**
 * Moves the banner pager on one page every 5 seconds (BannerAutoRotator's step), from the last
 * page back to the first; it ends when its effect leaves the composition.
 */
suspend fun autoScroll(pagerState: PagerState) {
    while (true) {
        delay(5_000)
        // With 3 pages and page 2 showing, (2 + 1) % 3 gives 0, so the pager animates back to the
        // first page.
        pagerState.animateScrollToPage((pagerState.currentPage + 1) % pagerState.pageCount)
    }
}
