/*
 * Wraps a filled Material 3 button whose fill comes from a raw packed colour value.
 */
package app.ui.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A filled button showing text, filled with color (a packed color value). */
@Composable
fun ColoredButton(text: String, modifier: Modifier, color: Long, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color(color.toULong()))
    ) {
        Text(text = text)
    }
}
