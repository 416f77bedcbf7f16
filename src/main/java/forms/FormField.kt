package forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.checkout.ui.FieldType
import app.validation.Validatable

/**
 * The field of one typed input, laid out as app.ui.input.textField lays it out: the input's title
 * is the label, its hint the placeholder and decoration the trailing content. The callers pass
 * value, text, fieldType, decoration and onValueChange; the other parameters stay at their
 * defaults (their bits of defaults are set) and are not read.
 */
object FormField {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun field(
        value: Validatable, modifier: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Boolean,
        text: String, fieldType: FieldType, p9: Boolean, p10: Any?, p11: Boolean, p12: Boolean, p13: Any?,
        decoration: Function2<Composer, Int, Unit>?, p15: Boolean, p16: Any?, p17: Long, p18: Int, p19: Long,
        p20: Int, p21: Any?, onValueChange: (Any?) -> Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int
    ) {
        val c: @Composable () -> Unit = {
            OutlinedTextField(
                value = text,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                label = { Text(value.title) },
                placeholder = { Text(value.hint) },
                trailingIcon = if (decoration != null) ({ decoration(currentComposer, 0) }) else null,
                singleLine = true,
                visualTransformation = if (fieldType == FieldType.PASSWORD) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(
                    keyboardType = when (fieldType) {
                        FieldType.PHONE_NUMBER -> KeyboardType.Phone
                        FieldType.PASSWORD -> KeyboardType.Password
                        FieldType.NUMBER -> KeyboardType.Number
                        else -> KeyboardType.Text
                    }
                ),
            )
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
