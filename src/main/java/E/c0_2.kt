// Compose foundation's text layout helper ceilToIntPx under its shortened holder name.
package E

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Rounds a float up to whole pixels, ceil then roundToInt, so 2.1 gives 3 and -2.9 gives -2.
 */
object c0_2 {
    /** ceilToIntPx: the value rounded up to whole pixels. */
    @JvmStatic
    fun p(value: Float): Int = ceil(value).roundToInt()
}
