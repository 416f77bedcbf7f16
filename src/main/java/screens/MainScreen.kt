/*
 * Draws a tappable wheel from the first wheel in the home state and spins it to a random slice.
 * The caller owns the Animatable, the expanded flag and the picked indices, so the angle and the
 * result outlive recomposition; onSelect reports the pick only after the spin ends.
 */
package screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flow.HomeScreenState
import app.flow.MainScreen
import kotlin.math.ceil
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * The wheel of fortune: the items of the wheel the home submits (the first one), one slice each in
 * its color, item 0 starting under the pointer at the top. A tap spins the wheel ([rotation] holds
 * its angle) onto a random item, then [onSelect] gets the wheel's and the item's index. Once
 * [expanded] (an item was chosen) the wheel takes no more taps and outlines the chosen item.
 */
@Composable
fun MainScreenContent(
    viewModel: MainScreen,
    expanded: Boolean,
    firstIndex: Int?,
    secondIndex: Int?,
    rotation: Animatable<Float, AnimationVector1D>,
    onSelect: (Int, Int) -> Unit
) {
    val state by viewModel.viewModel().currentState.collectAsState()
    val wheelIndex = 0
    // A state that is not a HomeScreenState makes this cast throw; a missing result, wheel list or
    // first wheel gives null items.
    val items = (state as HomeScreenState).getWheelsResult?.wheels?.getOrNull(wheelIndex)?.items
    // Returning early also keeps sweep from dividing by zero.
    if (items.isNullOrEmpty()) return
    // parseColor throws on an unknown color string; colors are parsed again only when items
    // change.
    val colors = remember(items) { items.map { Color(android.graphics.Color.parseColor(it.color)) } }
    val sweep = 360f / items.size
    val scope = rememberCoroutineScope()
    val measurer = rememberTextMeasurer()
    Canvas(
        Modifier
            .fillMaxWidth(0.8f)
            .aspectRatio(1f)
            .rotate(rotation.value)
            .clickable(enabled = !expanded && !rotation.isRunning) {
                val chosen = Random.nextInt(items.size)
                scope.launch {
                    // Five whole turns past the current angle, ending with the chosen item's middle
                    // under the pointer.
                    val turns = (ceil(rotation.value / 360f) + 5) * 360f
                    // At angle 100 with 8 slices and slice 2 chosen, turns is 6 × 360 = 2160 and
                    // the target 2160 − 112.5 = 2047.5; the target is always over four turns
                    // ahead, so the wheel only turns forward.
                    rotation.animateTo(turns - (chosen + 0.5f) * sweep, tween(5000, easing = FastOutSlowInEasing))
                    // A cancelled animation throws CancellationException from animateTo, so no
                    // pick is reported for it.
                    onSelect(wheelIndex, chosen)
                }
            },
        contentDescription = "چرخاندن گردونه"
    ) {
        items.forEachIndexed { index, item ->
            drawArc(colors[index], -90f + index * sweep, sweep, useCenter = true)
            // Null indices never match, so nothing is outlined before a pick.
            if (expanded && firstIndex == wheelIndex && secondIndex == index) {
                drawArc(Color.White, -90f + index * sweep, sweep, useCenter = true, style = Stroke(4.dp.toPx()))
            }
            // The title stands near the rim, in the middle of its slice.
            rotate((index + 0.5f) * sweep) {
                // Width is capped at 40% of the canvas, and a longer title is cut to one line
                // ending in an ellipsis.
                val title = measurer.measure(
                    item.title,
                    TextStyle(color = Color.White, fontSize = 12.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    constraints = Constraints(maxWidth = (size.width * 0.4f).toInt())
                )
                // Rotating by the slice's middle angle carries the canvas's top center onto that
                // slice, where the text is centered.
                drawText(title, topLeft = Offset(center.x - title.size.width / 2f, size.height * 0.08f))
            }
        }
    }
}
