// Compose UI graphics' ColorKt under its shortened name; colors are passed as packed values.
package j0

import androidx.compose.ui.graphics.Color

/**
 * The packed value is not the ARGB input, because Compose keeps an sRGB color's ARGB in the upper
 * 32 bits.
 */
object P_2 {
    /** Color(argb) as its packed value. */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
