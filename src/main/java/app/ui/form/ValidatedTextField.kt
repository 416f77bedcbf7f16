package app.ui.form

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.checkout.ui.FieldType
import app.ui.input.textField
import app.validation.Validatable

/**
 * The receiver form's field (app.ui.input.textField): [supportingText] is the text it holds,
 * [requiredMark] shows below it, [placeholder] and [label] take the value's hint and title's places.
 */
@Composable
fun ValidatedTextField(
    value: Validatable, requiredMark: String = "", placeholder: String? = null, modifier: Modifier = Modifier,
    supportingText: String, label: String? = null, fieldType: FieldType = FieldType.TEXT, singleLine: Boolean = true,
    keyboardActions: KeyboardActions = KeyboardActions.Default, maxLength: Int = Int.MAX_VALUE,
    imeAction: ImeAction = ImeAction.Default, onValueChange: (String) -> Unit,
) = textField(
    value = value, modifier = modifier, text = supportingText, fieldType = fieldType, keyboardActions = keyboardActions,
    maxLength = maxLength, imeAction = imeAction, supportingText = requiredMark.ifEmpty { null }, placeholderText = placeholder,
    label = label, singleLine = singleLine, onValueChange = onValueChange,
)
