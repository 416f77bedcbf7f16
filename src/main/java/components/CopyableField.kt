/*
 * Shows a line of text centered in a full-width row with a copy icon after it; the copying itself
 * is left to the caller's onCopy.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** A text in [textColor] with a copy icon beside it; tapping the icon runs [onCopy]. */
@Composable
fun CopyableField(text: String, textColor: Color, icon: DrawableResource, onCopy: () -> Unit) {
    // Center arrangement keeps the text and icon together in the middle instead of pushing the
    // icon to the far edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, color = textColor)
        IconButton(onClick = onCopy) {
            // The icon is tinted with textColor so both share one color; painterResource loads the
            // drawable from Compose resources.
            Icon(painterResource(icon), contentDescription = null, tint = textColor, modifier = Modifier.size(20.dp))
        }
    }
}
