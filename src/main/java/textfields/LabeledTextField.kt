/*
 * Draws a full-width outlined field bound to a caller-owned MutableState, with the label and
 * required mark joined by a space and the hint as placeholder.
 */
package textfields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** A text field on [state] with its label (and [requiredMark]) and hint, taking at most [maxLength] characters (app/contacts/TimeSlotContent.kt). */
@Composable
fun LabeledTextField(label: String, requiredMark: String, hint: String, state: MutableState<String>, maxLength: Int) {
    // Input longer than maxLength is rejected whole, not cut: pasting 12 characters with maxLength
    // 10 keeps the old text.
    OutlinedTextField(
        value = state.value,
        onValueChange = { if (it.length <= maxLength) state.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("$label $requiredMark") },
        placeholder = { Text(hint) },
    )
}
