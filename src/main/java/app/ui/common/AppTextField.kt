/*
 * Exposes the app's textField to callers that pass the composer and change flags themselves. Most
 * of the many parameters are accepted and ignored. Only value, modifier, text, fieldType,
 * keyboardActions, maxLength and onValueChange reach textField.
 */
package app.ui.common

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.checkout.ui.FieldType
import app.ui.input.textField
import app.validation.Validatable

/**
 * The sign-in cards' text field in its compiled form (app.ui.input.textField): the value gives
 * label and hint, [text] is what the field holds, longer text than [maxLength] is not taken; the
 * other slots take the field's defaults.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AppTextField(
    value: Validatable, label: Any?, placeholder: Any?, leading: Any?, modifier: Modifier, trailing: Any?,
    readOnly: Boolean, text: String, fieldType: FieldType, isError: Boolean, keyboardActions: KeyboardActions,
    singleLine: Boolean, enabled: Boolean, prefix: Any?, suffix: Any?, password: Boolean, shape: Any?,
    color: Long, maxLength: Int, background: Long, maxLines: Int, interaction: Any?, onValueChange: (Any?) -> Any?,
    composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
) {
    // The field runs as a composable lambda on the caller's composer with 0 as its change flags.
    // onValueChange's return value is dropped inside the wrapper lambda.
    val c: @Composable () -> Unit = {
        textField(value = value, modifier = modifier, text = text, fieldType = fieldType, keyboardActions = keyboardActions,
            maxLength = maxLength, onValueChange = { onValueChange(it) })
    }
    (c as (Composer, Int) -> Unit)(composer, 0)
}
