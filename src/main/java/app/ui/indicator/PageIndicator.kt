/*
 * Draws a padded row of 6 dp round dots under a pager. The dot for the current page is solid white
 * and the others are white at 40% opacity.
 */
package app.ui.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One dot per item of the list, the current page's (taken modulo count, as the banner pager shows
 * it) filled white.
 */
@Composable
fun PageIndicator(count: Int, pagerState: PagerState, items: List<*>) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The lit dot is currentPage modulo items.size, so the pager can run past the list and
        // wrap: with 3 items, page 7 lights index 1, the second dot. Because items.size is the
        // divisor, items must hold at least one entry.
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(if (pagerState.currentPage % items.size == index) Color.White else Color.White.copy(alpha = 0.4f)),
            )
        }
    }
}
