/*
 * Renders a single-line outlined field bound to state, whose keyboard action key always asks for
 * the next field. It only fills its width and adds no padding, so spacing is left to the caller's
 * modifier.
 */
package app.ui.field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.checkout.ui.FieldType

/** A text field bound to a text state, with its label and hint; longer text than [maxLength] is not taken. */
@Composable
fun StateTextField(
    label: String, supportingText: String = "", modifier: Modifier = Modifier, placeholderText: String = "", state: MutableState<String>,
    fieldType: FieldType = FieldType.TEXT, keyboardActions: KeyboardActions = KeyboardActions.Default, maxLength: Int = Int.MAX_VALUE,
) {
    // The supporting slot is always given, even when supportingText is empty. Only
    // FieldType.NUMBER changes the keyboard; every other type, phone included, gets the text
    // keyboard.
    OutlinedTextField(
        value = state.value, onValueChange = { if (it.length <= maxLength) state.value = it }, modifier = modifier.fillMaxWidth(),
        label = { Text(label) }, placeholder = { Text(placeholderText) }, supportingText = { Text(supportingText) }, singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = if (fieldType == FieldType.NUMBER) KeyboardType.Number else KeyboardType.Text, imeAction = ImeAction.Next),
        keyboardActions = keyboardActions,
    )
}
