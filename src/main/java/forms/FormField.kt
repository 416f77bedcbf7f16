/*
 * Adapts a call with positional, bit-flagged parameters to the named textField composable. It
 * reads only a few of the arguments, picks defaults by testing bits of defaults, and runs the
 * composable body with the caller's composer.
 */
package forms

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.checkout.ui.FieldType
import app.ui.input.textField
import app.validation.Validatable

/**
 * The field of one typed input: app.ui.input.textField, with decoration as its trailing content.
 * The callers pass value, text, fieldType, decoration and onValueChange, and the parcel screen also
 * p4 (the field's modifier, bit 16 of defaults) and p10 (its keyboard actions, bit 1024); the other
 * parameters stay at their defaults (their bits of defaults are set) and are not read.
 */
object FormField {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun field(
        value: Validatable, modifier: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Boolean,
        text: String, fieldType: FieldType, p9: Boolean, p10: Any?, p11: Boolean, p12: Boolean, p13: Any?,
        decoration: Function2<Composer, Int, Any?>?, p15: Boolean, p16: Any?, p17: Long, p18: Int, p19: Long,
        p20: Int, p21: Any?, onValueChange: (Any?) -> Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int
    ) {
        val c: @Composable () -> Unit = {
            textField(
                value = value,
                modifier = if ((defaults and 16) != 0) Modifier else p4 as Modifier,
                text = text,
                fieldType = fieldType,
                keyboardActions = if ((defaults and 1024) != 0) KeyboardActions.Default else p10 as KeyboardActions,
                trailingIcon = if (decoration != null) ({ decoration(currentComposer, 0) }) else null,
                onValueChange = { onValueChange(it) },
            )
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
