/*
 * Maps a call with a defaults bitmask onto a material3 Button that holds an icon and a label. Bit
 * n of the mask belongs to parameter n in the listed order. Bit 1 gives a plain Modifier, bit 3
 * enables the button, and bits 4 to 7 pass Color.Unspecified to buttonColors for that colour.
 */
package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * A button showing an icon and a text. Each set bit of [default] (parameter order: text, modifier,
 * icon, enabled, containerColor, contentColor, disabledContainerColor, disabledContentColor) means
 * material3 Button's own default.
 */
object IconButtons {
    fun iconButton(
        text: String, modifier: Modifier?, icon: Painter, enabled: Boolean, containerColor: Long,
        contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, onClick: () -> Unit,
        composer: Composer, changed: Int, default: Int
    ) {
        // E.g. a default of 16 sets only bit 4, so only containerColor falls back to its default.
        fun isDefault(index: Int) = (default and (1 shl index)) != 0
        // Colours that are not defaulted arrive packed in a Long and are rebuilt from its unsigned
        // bits.
        fun color(index: Int, packed: Long) = if (isDefault(index)) Color.Unspecified else Color(packed.toULong())
        val c: @Composable () -> Unit = {
            Button(
                onClick = onClick,
                modifier = if (isDefault(1)) Modifier else modifier ?: Modifier,
                enabled = if (isDefault(3)) true else enabled,
                colors = ButtonDefaults.buttonColors(
                    color(4, containerColor), color(5, contentColor),
                    color(6, disabledContainerColor), color(7, disabledContentColor)
                )
            ) {
                // The icon has no content description, so only the text describes the button.
                Icon(icon, contentDescription = null)
                Text(text)
            }
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
