/*
 * Draws an outlined button with text as its label and color as its container fill. Border and
 * content colors keep OutlinedButton's defaults, and modifier applies to the button itself.
 */
package outlinedbuttons

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A sheet's secondary action (app/contacts/TimeSlotContent.kt): an outlined button on [color]. */
@Composable
fun OutlinedActionButton(text: String, modifier: Modifier = Modifier, color: Color, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier, colors = ButtonDefaults.outlinedButtonColors(containerColor = color)) {
        Text(text)
    }
}
