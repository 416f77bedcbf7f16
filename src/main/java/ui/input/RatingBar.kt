/*
 * Draws a row of star buttons that are tinted to show a rating and report taps; the caller keeps
 * the value and must feed it back.
 */
package ui.input

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** Stars from 1 to max; the first value of them are lit, and tapping a star gives its number. */
@Composable
fun RatingBar(value: Int, onValueChange: (Int) -> Unit, max: Int = 5) {
    Row {
        // The range 1..max is empty when max is below 1, so no stars are drawn. A value above max
        // lights every star, and 0 or less lights none. For example, value 3 with max 5 tints
        // stars 1 to 3 primary and stars 4 and 5 light grey.
        for (star in 1..max) {
            // Each star gets the test tag star1, star2 and so on, and a tap passes that star's own
            // number, not a change relative to value.
            IconButton(onClick = { onValueChange(star) }, modifier = Modifier.testTag("star$star")) {
                Icon(
                    Icons.Filled.Star,
                    contentDescription = star.toString(),
                    tint = if (star <= value) MaterialTheme.colorScheme.primary else Color.LightGray,
                    modifier = Modifier.size(32.dp)
                )
            }
        }
    }
}
