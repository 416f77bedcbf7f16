/*
 * Draws one FAQ tile: an icon above a title, inside a fixed-width rounded column that opens the
 * question when tapped. The caller passes the whole list and an index, as the lazy grid's items
 * callback supplies them, and the tile looks up its own entry. The 32dp spacer sits outside the
 * clickable column, so taps on that gap do nothing.
 */
package faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import org.jetbrains.compose.resources.painterResource
import androidx.compose.ui.unit.dp
import app.content.Question
import app.ui.common.VerticalSpacer

@Composable
fun FaqTitleItemContent(
    index: Int,
    items: List<Question>,
    itemWidth: Float
) {
    // The index must lie within items; an out-of-range index throws.
    val item = items[index]
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        VerticalSpacer(32)
        // The width comes from the caller. FaqScreen passes the same value it divides the screen
        // by, so the tiles match the column count.
        Column(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .width(itemWidth.dp)
                // no ripple on the tile
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { openFaqTitle(item) }
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has no content description, so the title text below is what screen readers
            // announce.
            Image(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(top = 8.dp)
                    .size(40.dp)
            )
            Text(
                text = item.title,
                modifier = Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
