/*
 * Emits a material3 Text from a raw Composer with packed arguments and a defaults bitmask. text
 * decodes each argument: colors come from their packed Long, sizes and spacing go through
 * textUnit, and overflow comes from its int code. Wherever an argument's bit is set, it takes
 * Text's default instead. It then invokes the wrapping composable lambda with the caller's
 * composer and zero changed flags. textUnit reads the unit type from bits 32 to 39 and the float
 * value from the low 32 bits.
 */
package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * material3 Text in its compiled form: colors and text units come packed in Longs, and each set
 * bit of [default] (Text's parameter order: text, modifier, color, fontSize, fontStyle, fontWeight,
 * fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
 * minLines, onTextLayout, style) means that parameter takes Text's own default.
 */
object Texts {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: TextAlign, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        default: Int
    ) {
        // Bit indexes follow Text's parameter list. For example, default of 0x2004 (bits 2 and 13)
        // leaves color Unspecified and maxLines unlimited.
        fun isDefault(index: Int) = (default and (1 shl index)) != 0
        // An overflow code of 2 gives Ellipsis, 3 gives Visible and any other code gives Clip. A
        // null style falls back to LocalTextStyle.current even without bit 16.
        val c: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (isDefault(1)) Modifier else modifier ?: Modifier,
                color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (isDefault(3)) TextUnit.Unspecified else textUnit(fontSize),
                fontWeight = if (isDefault(5)) null else fontWeight,
                letterSpacing = if (isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
                textAlign = if (isDefault(9)) null else textAlign,
                lineHeight = if (isDefault(10)) TextUnit.Unspecified else textUnit(lineHeight),
                overflow = if (isDefault(11)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
                softWrap = if (isDefault(12)) true else softWrap,
                maxLines = if (isDefault(13)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(14)) 1 else minLines,
                style = if (isDefault(16)) LocalTextStyle.current else style ?: LocalTextStyle.current
            )
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A TextUnit from its packed form: the unit type in bits 32-39 (1 sp, 2 em), the value's float bits below. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        // The mask keeps bits 32 to 39 only. For example, packed 0x141600000 has type 1 and low
        // bits 0x41600000, which is the float 14.0, giving 14.sp.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            // Any other type, including 0, yields Unspecified.
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
