// Material3's IconKt under its shortened name.
package N

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Draws Material3 icons from a painter or an image vector for callers that hold only a Composer.
 * Both methods wrap Icon in a composable lambda and invoke it with the composer and changed flags
 * 0. The tint arrives as a Color's packed bits in a Long and is rebuilt with toULong, and bits of
 * defaults choose Icon's own defaults over the arguments.
 */
object V_2 {
    /**
     * Icon(painter, contentDescription, modifier, tint) with the tint as its packed value; bits 4 and
     * 8 of defaults leave modifier and tint at Icon's defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        // A set bit wins over its argument: defaults 12 gives the plain Modifier and
        // LocalContentColor, while defaults 4 keeps the tint. With bit 4 clear, modifier must be
        // non-null, or !! throws.
        val c: @Composable () -> Unit = {
            Icon(
                painter,
                contentDescription,
                if ((defaults and 4) != 0) Modifier else modifier!!,
                if ((defaults and 8) != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Icon(imageVector, contentDescription, modifier, tint), defaults as for [a]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        // The same choice as in a, e.g. defaults 8 with a non-null modifier keeps that modifier
        // and takes the tint from LocalContentColor.
        val c: @Composable () -> Unit = {
            Icon(
                imageVector,
                contentDescription,
                if ((defaults and 4) != 0) Modifier else modifier!!,
                if ((defaults and 8) != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
