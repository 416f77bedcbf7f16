/*
 * Adds a PrimaryButton overload whose fill colour is chosen by the caller. In every other way it
 * is laid out like the plain one, with the same full width and 16dp top padding.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** [PrimaryButton] filled with [containerColor] instead of the theme's primary colour. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    containerColor: Color,
    onClick: () -> Unit
) {
    // Only the container colour is replaced, so the text and icon keep the default content colour.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(top = 16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor)
    ) {
        // A null icon leaves just the text. A given icon is drawn at 20dp with an 8dp gap before
        // the text.
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.size(8.dp))
        }
        Text(text)
    }
}
