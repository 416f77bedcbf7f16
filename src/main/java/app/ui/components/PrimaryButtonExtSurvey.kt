/*
 * Adds a text-only PrimaryButton overload with a caller-chosen resting elevation.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The screen's main action with its own resting elevation (ComposeScreen's address button). */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, elevation: Dp, onClick: () -> Unit) {
    // The button is always enabled and has the same full width and 16dp top padding as the other
    // PrimaryButton overloads. Only its default elevation changes.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(top = 16.dp),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation)
    ) {
        Text(text)
    }
}
