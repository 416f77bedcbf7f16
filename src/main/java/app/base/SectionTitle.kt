/*
 * A full-width, tappable title in the theme's primary color.
 */
package app.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A section's title; tapping it runs onClick. */
@Composable
fun SectionTitle(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area covers the full width and includes the
    // vertical padding.
    Text(
        text,
        Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleMedium
    )
}
