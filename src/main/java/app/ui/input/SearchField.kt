/*
 * Renders a full-width single-line outlined field, labelled label, that writes each edit straight
 * into value. It applies no length limit, keyboard type or validation.
 */
package app.ui.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** A one-line search box that edits value in place, labelled label. */
@Composable
fun SearchField(value: MutableState<String>, label: String, modifier: Modifier = Modifier) {
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        label = { Text(label) },
        singleLine = true,
        modifier = modifier.fillMaxWidth(),
    )
}
