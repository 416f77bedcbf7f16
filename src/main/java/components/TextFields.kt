/*
 * A one-method bridge that lets compiled-style callers reach AppTextField through this package.
 */
package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.checkout.ui.FieldType
import app.ui.common.AppTextField
import app.validation.Validatable

/** The sign-in cards' text field in its compiled form (app.ui.common.AppTextField). */
object TextFields {
    /**
     * Forwards all 28 arguments unchanged and in the same order, including the composer, the three
     * changed words and the defaults mask, and returns AppTextField's result. Any change to
     * AppTextField's parameter list must be mirrored here.
     */
    fun textField(
        value: Validatable, label: Any?, placeholder: Any?, leading: Any?, modifier: Modifier, trailing: Any?,
        readOnly: Boolean, text: String, fieldType: FieldType, isError: Boolean, keyboardActions: KeyboardActions,
        singleLine: Boolean, enabled: Boolean, prefix: Any?, suffix: Any?, password: Boolean, shape: Any?,
        color: Long, maxLength: Int, background: Long, maxLines: Int, interaction: Any?, onValueChange: (Any?) -> Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = AppTextField(value, label, placeholder, leading, modifier, trailing, readOnly, text, fieldType, isError, keyboardActions,
        singleLine, enabled, prefix, suffix, password, shape, color, maxLength, background, maxLines, interaction, onValueChange,
        composer, changed, changed1, changed2, default)
}
