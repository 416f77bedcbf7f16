/*
 * A full-width outlined field whose content lives in the caller's MutableState. Each keystroke
 * replaces the whole string, and the caller reads that same state to get the text.
 */
package app.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A text field bound to text: typing writes it, and it shows what text holds. */
@Composable
fun AppInput(text: MutableState<String>, title: String) {
    OutlinedTextField(
        value = text.value,
        onValueChange = { text.value = it },
        label = { Text(title) },
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
    )
}
