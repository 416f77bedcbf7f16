/*
 * A full-width filled Material 3 button with a single text label. A modifier passed in replaces
 * the full-width default instead of adding to it.
 */
package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A sheet's main action (app/contacts/TimeSlotContent.kt): a filled button in [color]. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier.fillMaxWidth(),
    elevation: Dp = 2.dp,
    color: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit,
) {
    // The container takes [color], and elevation sets only the resting level, so the pressed,
    // focused and hovered levels stay at the library's defaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = color),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
    ) {
        Text(text)
    }
}
