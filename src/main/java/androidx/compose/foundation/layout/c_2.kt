// Compose foundation's SizeKt under its shortened name.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Static size helpers that turn Float values into dp. The field b is built once, when c_2 is first
 * used, and every reader shares it. In n, a set bit of defaults makes that bound Dp.Unspecified,
 * which leaves that side unconstrained. For example, n(modifier, 48f, 0f, 2) gives heightIn(48.dp,
 * Dp.Unspecified): at least 48dp tall, with no upper limit. q pads start and end only.
 */
object c_2 {
    /** FillWholeMaxHeight: fillMaxHeight(1f), the FillElement itself. */
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    /** Modifier.heightIn(min, max) in dp; bits 1 and 2 of defaults leave min and max unspecified. */
    @JvmStatic
    fun n(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(
            if ((defaults and 1) != 0) Dp.Unspecified else min.dp,
            if ((defaults and 2) != 0) Dp.Unspecified else max.dp,
        )

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.height(height) in dp. */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Modifier.size(size) in dp. */
    @JvmStatic
    fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.padding(horizontal) in dp. */
    @JvmStatic
    fun q(modifier: Modifier, horizontal: Float): Modifier = modifier.padding(horizontal = horizontal.dp)
}
