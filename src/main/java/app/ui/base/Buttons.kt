/*
 * Two small Material 3 button wrappers that add a text label. The outlined one also fills the
 * available width.
 */
package app.ui.base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A second action beside the main one: a full-width outlined button. */
@Composable
fun SecondaryButton(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Any?) {
    // onClick may return a value. The wrapper lambda calls it and drops the result, because the
    // button takes a Unit callback.
    OutlinedButton(onClick = { onClick() }, modifier = modifier.fillMaxWidth(), enabled = enabled) {
        Text(text)
    }
}

/** A button that is only its text. */
@Composable
fun PlainTextButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The modifier is passed through unchanged, so unlike SecondaryButton this button keeps its
    // own width.
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text)
    }
}
