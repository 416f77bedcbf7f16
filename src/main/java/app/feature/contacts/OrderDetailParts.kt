/*
 * Two plain composables for the order detail's layout: a title-and-value row that can take a
 * click, and a coloured divider.
 */
package app.feature.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The order detail's rows, written from OrderDetailScreen's calls (the tree names them as
// ComposeHelpers members, which app/compose/ComposeHelpers.kt does not declare).

/** A title and its value in one row; with onClick the row is clickable, backgroundColor backs the value. */
@Composable
fun showTitledButton(title: String, text: String, onClick: (() -> Unit)? = null, backgroundColor: Color = Color.Transparent) {
    // then(...) adds clickable only when a handler is given, so rows without one take no clicks.
    // The vertical padding comes after clickable, so it lies inside the area that takes the click.
    Row(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(vertical = 4.dp)) {
        // weight(1f) gives the title the row's free width and pushes the value to the end; the
        // title uses the theme's onTertiary colour.
        Text(title, Modifier.weight(1f), color = MaterialTheme.colorScheme.onTertiary)
        // The background comes before the padding, so the colour also fills the 4dp on each side
        // of the value.
        Text(text, Modifier.background(backgroundColor).padding(horizontal = 4.dp))
    }
}

/** A line across the given width in the given colour. */
@Composable
fun showSeparator(modifier: Modifier, color: Color) {
    // The modifier decides the width; the thickness stays the divider's default.
    HorizontalDivider(modifier, color = color)
}
