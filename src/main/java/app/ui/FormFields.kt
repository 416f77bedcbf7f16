/*
 * Draws a labelled outlined text field from a full list of arguments plus a bit mask that puts
 * back each left-out parameter's default. It also hands out the invalid mobile message resource.
 * labeledTextField first resolves every parameter against the mask, then builds one composable
 * lambda from those values and runs it with the caller's composer. The text lives in the caller's
 * MutableState, which the field both reads and writes. The file opts into the resources library's
 * internal API so it can build a StringResource by hand.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.checkout.ui.FieldType
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * UiHelpers' labelled text field and the mobile field's message, for the forms that call them while
 * app/ui/UiHelpers.kt is not in the build. The field is laid out as UiHelpers.textField lays it out.
 */
object FormFields {
    /** The message under a mobile field whose number is not valid. */
    @JvmStatic
    fun phoneMessageResource(): StringResource = invalidMobile

    /**
     * Created once with FormFields. Its single ResourceItem has an empty qualifier set, so the
     * same entry serves every locale and configuration.
     */
    private val invalidMobile = StringResource(
        "string:invalid_mobile",
        "invalid_mobile",
        setOf(ResourceItem(setOf(), "composeResources/app.generated.resources/values/strings.commonMain.cvr", 0, 98)),
    )

    /**
     * A label (with the required mark in the error color when given) above an outlined field bound
     * to text, and, when showError is set, the error text below it. Bits of defaults (as
     * UiHelpers.textField reads them) leave a parameter at its default: 2 mark (none), 4 modifier,
     * 8 placeholder, 0x10 prefix, 0x20 addTopSpace (true), 0x80 fieldType (TEXT), 0x100 singleLine
     * (true), 0x200 keyboardActions, 0x400 enabled (true), 0x1000 leadingIcon, 0x2000 trailingIcon,
     * 0x4000 isError, 0x8000 showError, 0x10000 errorText (""), 0x40000 errorColor (the theme's
     * error), 0x80000 maxLength (500), 0x200000 maxLines (1). The placeholder is always tinted with
     * the theme's secondary color at 70% alpha.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun labeledTextField(
        label: String,
        requiredMark: String?,
        modifier: Modifier?,
        placeholder: String?,
        prefix: String?,
        addTopSpace: Boolean,
        text: MutableState<String>,
        fieldType: FieldType?,
        singleLine: Boolean,
        keyboardActions: KeyboardActions?,
        enabled: Boolean,
        leadingIcon: Function2<Any?, Any?, Any?>?,
        trailingIcon: Function2<Any?, Any?, Any?>?,
        isError: Boolean,
        showError: Boolean,
        errorText: String?,
        errorColor: Long,
        maxLength: Int,
        placeholderColor: Long,
        maxLines: Int,
        colors: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
        defaults: Int,
    ) {
        // A set bit means the caller left that parameter out, so the argument passed for it is
        // ignored. For example, defaults = 0x8 or 0x20 gives no placeholder and a top space,
        // whatever placeholder and addTopSpace carry.
        fun default(bit: Int) = (defaults and bit) != 0
        val mark = if (default(2)) null else requiredMark
        // Even when the bit is clear, a null modifier, fieldType, keyboardActions or errorText
        // falls back to the same default, so null and left out behave alike.
        val fieldModifier = if (default(4)) Modifier else modifier ?: Modifier
        // A null hint leaves the placeholder slot out entirely rather than showing empty text;
        // prefix works the same way.
        val hint = if (default(8)) null else placeholder
        val prefixText = if (default(0x10)) null else prefix
        val topSpace = if (default(0x20)) true else addTopSpace
        val type = if (default(0x80)) FieldType.TEXT else fieldType ?: FieldType.TEXT
        val lineSingle = if (default(0x100)) true else singleLine
        val actions = if (default(0x200)) KeyboardActions() else keyboardActions ?: KeyboardActions()
        val isEnabled = if (default(0x400)) true else enabled
        // Each icon given is later invoked with the current composer and 0 as its second argument.
        val leading = if (default(0x1000)) null else leadingIcon
        val trailing = if (default(0x2000)) null else trailingIcon
        val error = if (default(0x4000)) false else isError
        val errorShown = if (default(0x8000)) false else showError
        val message = if (default(0x10000)) "" else errorText ?: ""
        // Edits longer than lengthLimit are dropped whole, not cut. With the default 500, a paste
        // that would make 501 characters leaves the old value unchanged.
        val lengthLimit = if (default(0x80000)) 500 else maxLength
        // linesMax matters only when singleLine is false; a single-line field always gets maxLines
        // 1.
        val linesMax = if (default(0x200000)) 1 else maxLines
        // The lambda captures the resolved values and runs right below with the caller's composer
        // and 0 as its changed flags, so its content joins the caller's composition. It reads
        // MaterialTheme inside, so colors follow the theme where the caller composes.
        val c: @Composable () -> Unit = {
            val scheme = MaterialTheme.colorScheme
            if (topSpace) {
                // The 16 dp gap above the label comes only when topSpace is true, which is the
                // default.
                Spacer(Modifier.height(16.dp))
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                Text(label, Modifier.padding(horizontal = 2.dp), color = scheme.onBackground)
                // The required mark is drawn only when mark is not null; bit 2 forces it off even
                // if requiredMark is passed.
                if (mark != null) {
                    Text(mark, Modifier.padding(horizontal = 6.dp), color = scheme.error)
                }
            }
            OutlinedTextField(
                value = text.value,
                onValueChange = { if (it.length <= lengthLimit) text.value = it },
                modifier = fieldModifier.fillMaxWidth(),
                enabled = isEnabled,
                placeholder = hint?.let { { Text(it, color = scheme.secondary.copy(alpha = 0.7f)) } },
                leadingIcon = leading?.let { { (it as (Composer, Int) -> Unit)(currentComposer, 0) } },
                trailingIcon = trailing?.let { { (it as (Composer, Int) -> Unit)(currentComposer, 0) } },
                prefix = prefixText?.let { { Text(it) } },
                isError = error,
                visualTransformation = if (type == FieldType.PASSWORD) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(
                    keyboardType = when (type) {
                        // PHONE_NUMBER asks for the phone keypad and PASSWORD for a password
                        // keyboard, and PASSWORD also masks the text. Every other type gets the
                        // plain text keyboard.
                        FieldType.PHONE_NUMBER -> KeyboardType.Phone
                        FieldType.PASSWORD -> KeyboardType.Password
                        else -> KeyboardType.Text
                    },
                ),
                keyboardActions = actions,
                singleLine = lineSingle,
                maxLines = if (lineSingle) 1 else linesMax,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = scheme.primary,
                    unfocusedBorderColor = scheme.outline,
                ),
            )
            if (errorShown) {
                // The error text depends on errorShown alone; isError only tints the field. With
                // showError set but no errorText, the row holds an empty text.
                Spacer(Modifier.height(8.dp))
                Row(Modifier.fillMaxWidth(0.95f), verticalAlignment = Alignment.Top) {
                    // When bit 0x40000 is clear, errorColor is read as a packed Compose Color
                    // value, such as Color.Red.value.toLong().
                    Text(
                        message,
                        color = if (default(0x40000)) scheme.error else Color(errorColor.toULong()),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
