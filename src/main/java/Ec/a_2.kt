// Shortened name of a class that gathers functions of several files; the members are written as
// their callers need them.
package Ec

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp

/**
 * Draws a 24 by 16 dp triangle in the theme's primary color. P builds a composable lambda and
 * invokes it with the caller's composer and changed flags 0.
 */
object a_2 {
    /**
     * The wheel of fortune's pointer, drawn at the top of the wheel's column
     * (MessagingUtils.RenderSelector): a triangle pointing down at the item the wheel stops on.
     */
    @JvmStatic
    fun P(changed: Int, composer: Q.p_2) {
        val c: @Composable () -> Unit = {
            val color = MaterialTheme.colorScheme.primary
            Canvas(Modifier.size(24.dp, 16.dp)) {
                val path = Path().apply {
                    // The path goes from the top-left corner to the top-right, then to the bottom
                    // middle, so the tip points down; close draws the last edge back to the start.
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width / 2f, size.height)
                    close()
                }
                drawPath(path, color)
            }
        }
        (c as (Q.p_2, Int) -> Unit)(composer, 0)
    }
}
