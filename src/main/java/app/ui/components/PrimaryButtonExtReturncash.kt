/*
 * Adds a PrimaryButton overload that can be switched off and sets its own resting elevation. It
 * has no icon slot.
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

/** The screen's main action, which [enabled] may turn off (the parcel list's next step). */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, enabled: Boolean, elevation: Dp, onClick: () -> Unit) {
    // With enabled false, the button shows its disabled colours and ignores taps. elevation sets
    // only the resting shadow; the pressed and other states keep their defaults.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(top = 16.dp),
        enabled = enabled,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation)
    ) {
        Text(text)
    }
}
