/*
 * A filled button whose row shows an optional tinted icon, a small gap and then colored text.
 */
package common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** OrderScreen's filled button with its icon before the text, written from its calls. */
@Composable
fun MainButton(text: String, modifier: Modifier = Modifier, icon: Painter? = null, textColor: Color, iconColor: Color, backgroundColor: Color, onClick: () -> Unit) {
    // Only the container color is set; the disabled colors and elevation stay at the library
    // defaults.
    Button(onClick = onClick, modifier = modifier, colors = ButtonDefaults.buttonColors(containerColor = backgroundColor)) {
        Row {
            // Without an icon the spacer is skipped too, so no empty gap sits before the text.
            if (icon != null) {
                // A null contentDescription makes accessibility services skip the icon, and the
                // tint replaces the icon's own colors with iconColor.
                Icon(icon, contentDescription = null, tint = iconColor)
                Spacer(Modifier.width(4.dp))
            }
            Text(text, color = textColor)
        }
    }
}
