// Compose text's TextRange members under their shortened holder name.
package K0

import androidx.compose.ui.text.TextRange

/**
 * Reads a text range's lower and upper ends, so a reversed range 5..2 gives 2 and 5.
 */
object H_2 {
    /** TextRange.min. */
    @JvmStatic
    fun e(range: TextRange): Int = range.min

    /** TextRange.max. */
    @JvmStatic
    fun d(range: TextRange): Int = range.max
}
