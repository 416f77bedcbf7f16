/*
 * Paints a diagonal gradient, base colour to half-transparent primary and back, behind the content
 * and sweeps it across forever. The element's size, fed by onGloballyPositioned into remembered
 * state, sets the sweep range.
 */
package app.sheet

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

// durationSeconds is the length of one sweep in seconds
fun Modifier.shimmerModifier(durationSeconds: Int, baseColor: Color): Modifier = composed {
    // Zero until the first layout reports a size, so the first sweep range is 0 to 0.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // For a width of 300 px the offset runs from -600 to 600 over durationSeconds * 1000 ms; with
    // the gradient 300 px wide, each sweep starts fully left of the element and ends fully past
    // its right edge.
    val transform by rememberInfiniteTransition().animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationSeconds * 1000),
            repeatMode = RepeatMode.Restart
        )
    )

    background(
        Brush.linearGradient(
            colors = listOf(baseColor, MaterialTheme.colorScheme.primary.copy(alpha = 0.5f), baseColor),
            start = Offset(transform, 0f),
            end = Offset(transform + size.width, size.height.toFloat())
        )
    ).onGloballyPositioned { size = it.size }
}
