/*
 * Draws one list item: a bullet glyph, a fixed 8 dp gap, then the text, all in the bodyMedium
 * style.
 */
package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One point of a list: a bullet, then [text]. */
@Composable
fun BulletText(text: String) {
    Row {
        Text("\u2022", style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.width(8.dp))
        // The text is measured after the bullet and the gap, so a long text wraps within the
        // remaining width and the bullet stays hanging.
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}
