/*
 * Renders an outlined field for a Validatable. The shown text comes from text, and every accepted
 * edit goes to onValueChange, so the caller decides whether the state actually changes. When label
 * or placeholderText is null, the value supplies its title or hint in its place. A PASSWORD field
 * masks its characters and gets the password keyboard.
 */
package app.ui.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.checkout.ui.FieldType
import app.validation.Validatable

/**
 * A labelled field for one typed input: its title is the label, its hint the placeholder and
 * trailingIcon the content at its end; text longer than maxLength is not taken. placeholderText
 * takes the hint's place and label the title's, supportingText shows below and a required field's
 * label is starred.
 */
@Composable
fun textField(
    value: Validatable,
    modifier: Modifier = Modifier,
    text: String,
    fieldType: FieldType = FieldType.TEXT,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int = Int.MAX_VALUE,
    imeAction: ImeAction = ImeAction.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: String? = null,
    placeholderText: String? = null,
    isRequired: Boolean = false,
    label: String? = null,
    singleLine: Boolean = true,
    onValueChange: (String) -> Unit,
) {
    // An edit longer than maxLength never reaches onValueChange, and since the field still shows
    // text, a rejected edit leaves it unchanged. With isRequired the label gains " *": a null
    // label and a title of "Mobile" give "Mobile *".
    OutlinedTextField(
        value = text,
        onValueChange = { if (it.length <= maxLength) onValueChange(it) },
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        label = { Text(if (isRequired) "${label ?: value.title} *" else label ?: value.title) },
        placeholder = { Text(placeholderText ?: value.hint) },
        supportingText = supportingText?.let { { Text(it) } },
        trailingIcon = trailingIcon,
        singleLine = singleLine,
        visualTransformation = if (fieldType == FieldType.PASSWORD) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            keyboardType = when (fieldType) {
                FieldType.PHONE_NUMBER -> KeyboardType.Phone
                FieldType.PASSWORD -> KeyboardType.Password
                FieldType.NUMBER -> KeyboardType.Number
                // Both weight types get the decimal keyboard so fractions can be typed. Types
                // without a case here, TEXT included, use the text keyboard.
                FieldType.NUMBER_WEIGHT, FieldType.NUMBER_WEIGHT_ENVELOPE -> KeyboardType.Decimal
                else -> KeyboardType.Text
            },
            imeAction = imeAction,
        ),
        keyboardActions = keyboardActions,
    )
}
