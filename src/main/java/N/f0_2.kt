// Material3's CardKt under its shortened name, with CardDefaults.cardColors and HorizontalDivider.
package N

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Builds Material3 cards, horizontal dividers and card colors for callers that hold only a
 * Composer. Each method wraps its call in a composable lambda and invokes it with the composer and
 * changed flags 0. Colors arrive as packed Long values and are rebuilt with
 * Color(value.toULong()). A set bit in defaults puts the library default in place of the matching
 * argument.
 */
object f0_2 {
    /**
     * Card(modifier, shape, colors, elevation, border = null, content); bits 1, 2 and 8 of defaults
     * leave modifier, shape and elevation at their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        modifier: Modifier?,
        shape: Shape?,
        colors: CardColors,
        elevation: CardElevation?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The card gets no border, and content is cast to a ColumnScope composable without
        // checking it. Each argument whose bit is clear must be non-null, or !! throws. For
        // example, defaults 3 uses the default modifier and shape but the caller's elevation.
        val c: @Composable () -> Unit = {
            Card(
                if ((defaults and 1) != 0) Modifier else modifier!!,
                if ((defaults and 2) != 0) CardDefaults.shape else shape!!,
                colors,
                if ((defaults and 8) != 0) CardDefaults.cardElevation() else elevation!!,
                null,
                content.unchecked<@Composable ColumnScope.() -> Unit>(),
            )
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * HorizontalDivider(modifier, thickness, color) with the color as its packed value; bits 1, 2
     * and 4 of defaults leave modifier, thickness and color at their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(thickness: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) {
        // thickness is in dp as a plain float. Defaults 6 (2 + 4), for instance, keeps the
        // caller's modifier but takes DividerDefaults' thickness and color.
        val c: @Composable () -> Unit = {
            HorizontalDivider(
                if ((defaults and 1) != 0) Modifier else modifier!!,
                if ((defaults and 2) != 0) DividerDefaults.Thickness else thickness.dp,
                if ((defaults and 4) != 0) DividerDefaults.color else Color(color.toULong()),
            )
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /** CardDefaults.cardColors(containerColor) with the color as its packed value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(containerColor: Long, composer: Composer, changed: Int): CardColors {
        // Only the container color comes from the caller; the other card colors come from
        // cardColors' own defaults, which read the theme, so this needs a composition.
        val c: @Composable () -> CardColors = { CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }
        return (c as (Composer, Int) -> CardColors)(composer, 0)
    }
}

// A cast to a function type checks the arity of the first FunctionN the object implements, which
// for a composable lambda is always Function2; this unchecked cast leaves the check out.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T
