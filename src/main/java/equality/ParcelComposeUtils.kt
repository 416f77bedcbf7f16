/*
 * Draws falling confetti on a Canvas. Each piece gets a random fixed position, speed and colour,
 * chosen once for each count and speed range. A frame loop keeps an elapsed-seconds state, and
 * each draw moves every piece down by its speed times seconds, wrapping at the area's height.
 */
package equality

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import kotlin.random.Random

object ParcelComposeUtils {
    /**
     * The effect drawn behind the wheel of fortune: [count] pieces of confetti falling through
     * [modifier]'s area, each at its own speed between [minSpeed] and [maxSpeed] pixels a second,
     * starting again at the top when they leave the bottom.
     */
    @JvmStatic
    fun AnimatedEffect(modifier: Modifier, count: Int, minSpeed: Float, maxSpeed: Float, composer: Q.p_2, changed: Int) {
        // The composable body runs with the given composer and changed 0; the caller's changed is
        // not passed on.
        val c: @Composable () -> Unit = { Confetti(modifier, count, minSpeed, maxSpeed) }
        (c as (Q.p_2, Int) -> Unit)(composer, 0)
    }

    private class Piece(val x: Float, val y: Float, val speed: Float, val color: Color)

    @Composable
    private fun Confetti(modifier: Modifier, count: Int, minSpeed: Float, maxSpeed: Float) {
        // Each piece's place across and down is a fraction of the area; its speed is in pixels.
        val pieces = remember(count, minSpeed, maxSpeed) {
            // New pieces are made only when count or a speed bound changes; a count of 0 draws
            // nothing, and a negative count throws.
            List(count) {
                Piece(
                    Random.nextFloat(),
                    Random.nextFloat(),
                    minSpeed + Random.nextFloat() * (maxSpeed - minSpeed),
                    Color.hsv(Random.nextFloat() * 360f, 0.7f, 1f)
                )
            }
        }
        var seconds by remember { mutableFloatStateOf(0f) }
        LaunchedEffect(Unit) {
            // The first frame's time is the zero point, so seconds starts near 0.
            val start = withInfiniteAnimationFrameNanos { it }
            while (true) {
                // Each frame updates seconds, and that change makes the Canvas draw again.
                withInfiniteAnimationFrameNanos { seconds = (it - start) / 1_000_000_000f }
            }
        }
        Canvas(modifier) {
            for (piece in pieces) {
                // Example: with height 1000, y 0.5 and speed 200, after 3 s the position is (500 +
                // 600) % 1000 = 100, back near the top.
                val y = (piece.y * size.height + piece.speed * seconds) % size.height
                // Each piece is an 8 by 12 pixel rectangle, placed at its fraction of the width.
                drawRect(piece.color, Offset(piece.x * size.width, y), Size(8f, 12f))
            }
        }
    }
}
