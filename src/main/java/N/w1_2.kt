// Material3's TextKt under its shortened name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package N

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

/**
 * Shows Material3 text for callers that hold only a Composer. b wraps Text in a composable lambda
 * and invokes it with the composer and changed flags 0. Packed Long and Int values are rebuilt as
 * Color, TextUnit and TextOverflow, and each set bit in defaults swaps its argument for Text's
 * default.
 */
object w1_2 {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight,
     * overflow, softWrap, maxLines, minLines, style), colors and text units as packed values; the
     * bits of defaults follow Text's full parameter list (1 modifier, 4 color, 8 fontSize,
     * 32 fontWeight, 128 letterSpacing, 512 textAlign, 1024 lineHeight, 2048 overflow,
     * 4096 softWrap, 8192 maxLines, 16384 minLines, 65536 style) and leave those at Text's defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Modifier and style are forced with !!, so each must be non-null while its bit is clear,
        // or the call throws. Example: defaults 65546 (2 + 8 + 65536) uses the plain Modifier, an
        // unspecified font size and LocalTextStyle.current, and takes the caller's color, weight,
        // spacing and the rest. Defaults leave maxLines at Int.MAX_VALUE, so the text has no line
        // limit, and minLines at 1. fontWeight and textAlign may be null even when their bits are
        // clear.
        val c: @Composable () -> Unit = {
            Text(
                text,
                if ((defaults and 2) != 0) Modifier else modifier!!,
                if ((defaults and 4) != 0) Color.Unspecified else Color(color.toULong()),
                if ((defaults and 8) != 0) TextUnit.Unspecified else TextUnit(fontSize),
                fontWeight = if ((defaults and 32) != 0) null else fontWeight,
                letterSpacing = if ((defaults and 128) != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
                textAlign = if ((defaults and 512) != 0) null else textAlign,
                lineHeight = if ((defaults and 1024) != 0) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if ((defaults and 2048) != 0) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if ((defaults and 4096) != 0) true else softWrap,
                maxLines = if ((defaults and 8192) != 0) Int.MAX_VALUE else maxLines,
                minLines = if ((defaults and 16384) != 0) 1 else minLines,
                style = if ((defaults and 65536) != 0) LocalTextStyle.current else style!!,
            )
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
