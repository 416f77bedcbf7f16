/*
 * Wraps a single Font in a FontFamily that has only that member.
 */
package app.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

object FontFamilies {
    fun fromFont(font: Font): FontFamily = FontFamily(font)
}
