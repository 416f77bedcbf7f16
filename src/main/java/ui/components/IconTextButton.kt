/*
 * Builds an outlined Material button whose content row holds a 20dp icon, an 8dp gap and the
 * label.
 */
package ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A button with [icon] before its [text]. */
@Composable
fun IconTextButton(text: String, modifier: Modifier = Modifier, icon: Painter, onClick: () -> Unit) {
    // modifier applies to the button itself, not to the content inside it.
    OutlinedButton(onClick = onClick, modifier = modifier) {
        // The icon has no content description, so screen readers announce only the text.
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.size(8.dp))
        Text(text)
    }
}
