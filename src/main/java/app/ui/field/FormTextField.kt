/*
 * Renders an outlined text field that both reads from and writes to storeField, so the caller's
 * state is the only copy of the text. The label joins label and required with a space only when
 * required is not empty. The message row is passed only when showMessage is true and message is
 * not null. The field fills its width, with 8 dp above and below.
 */
package app.ui.field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.checkout.ui.FieldType

/**
 * The contact edit's field (AddressScreen type 7), written from its calls: a text state with its
 * label (starred by [required]) and hint; [message] shows below while [showMessage]; longer text
 * than [maxLength] is not taken.
 */
@Composable
fun FormTextField(
    label: String, required: String = "", modifier: Modifier = Modifier, placeholder: String, storeField: MutableState<String>,
    inputType: FieldType = FieldType.TEXT, singleLine: Boolean = true, keyboardActions: KeyboardActions = KeyboardActions.Default,
    isError: Boolean = false, showMessage: Boolean = false, message: String? = null, maxLength: Int = Int.MAX_VALUE,
    imeAction: ImeAction = ImeAction.Default,
) {
    // An edit that would make the text longer than maxLength is dropped whole, not cut. With
    // maxLength 11 and 11 characters already typed, pasting two more leaves the text unchanged.
    OutlinedTextField(
        value = storeField.value, onValueChange = { if (it.length <= maxLength) storeField.value = it },
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        label = { Text(if (required.isEmpty()) label else "$label $required") }, placeholder = { Text(placeholder) },
        supportingText = if (showMessage && message != null) ({ Text(message) }) else null,
        isError = isError, singleLine = singleLine,
        keyboardOptions = KeyboardOptions(
            keyboardType = when (inputType) {
                // Phone and plain number fields get their own keyboards; every other FieldType
                // falls back to the text keyboard.
                FieldType.PHONE_NUMBER -> KeyboardType.Phone
                FieldType.NUMBER -> KeyboardType.Number
                else -> KeyboardType.Text
            },
            imeAction = imeAction,
        ),
        keyboardActions = keyboardActions,
    )
}
