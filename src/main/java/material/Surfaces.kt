/*
 * Emits a material3 Surface from a raw Composer along with a bitmask of defaulted arguments.
 * surface decodes each argument, turning packed colors into Color and floats into dp. Wherever an
 * argument's bit is set, it uses Surface's default instead. It then invokes the wrapping
 * composable lambda with the caller's composer and zero changed flags.
 */
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * material3 Surface in its compiled form; each set bit of [default] (Surface's parameter order:
 * modifier, shape, color, contentColor, tonalElevation, shadowElevation, border) means Surface's own
 * default. [content] is a composable lambda in its compiled form.
 */
object Surfaces {
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Function2<Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int
    ) {
        // Bit i stands for Surface's i-th parameter. For example, default of 5 (bits 0 and 2)
        // gives the empty Modifier and the theme's surface color, with the rest taken as passed.
        fun isDefault(index: Int) = (default and (1 shl index)) != 0
        // The default contentColor follows whichever color was chosen, so bit 3 alone gives
        // contentColorFor the passed color. A null modifier, shape or border falls back even
        // without its bit.
        val c: @Composable () -> Unit = {
            val surfaceColor = if (isDefault(2)) MaterialTheme.colorScheme.surface else Color(color.toULong())
            Surface(
                modifier = if (isDefault(0)) Modifier else modifier ?: Modifier,
                shape = if (isDefault(1)) RectangleShape else shape ?: RectangleShape,
                color = surfaceColor,
                contentColor = if (isDefault(3)) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (isDefault(4)) 0.dp else tonalElevation.dp,
                shadowElevation = if (isDefault(5)) 0.dp else shadowElevation.dp,
                border = if (isDefault(6)) null else border,
                content = content as @Composable () -> Unit
            )
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
