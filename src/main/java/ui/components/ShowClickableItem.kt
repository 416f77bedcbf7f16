/*
 * Draws a tappable line of text in bodyLarge and the primary colour.
 */
package ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A text in the theme's primary colour that runs onClick when tapped, padded by padding dp. */
@Composable
fun showClickableItem(title: String, modifier: Modifier = Modifier, padding: Int = 0, onClick: () -> Unit) {
    // clickable comes before padding in the chain, so the padded area around the text can be
    // tapped too; with padding 0 the tap area is the text's own size.
    Text(
        title,
        modifier.clickable(onClick = onClick).padding(padding.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.bodyLarge,
    )
}
