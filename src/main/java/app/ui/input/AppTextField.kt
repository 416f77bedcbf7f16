/*
 * Renders a full-width outlined field that writes every keystroke straight into state, with no
 * length limit or keyboard choice.
 */
package app.ui.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A labelled field that edits state; a multiline field grows with its text; helperText shows below it. */
@Composable
fun AppTextField(
    label: String,
    placeholder: String,
    state: MutableState<String>,
    multiline: Boolean = false,
    helperText: String? = null,
    helperTextColor: Color = Color.Unspecified,
) {
    // Multiline mode turns off single-line and shows at least four lines. The supporting slot is
    // passed only for a non-null helperText. An unspecified helperTextColor keeps the field's
    // usual supporting colour.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        supportingText = helperText?.let { { Text(it, color = helperTextColor) } },
        singleLine = !multiline,
        minLines = if (multiline) 4 else 1,
    )
}
