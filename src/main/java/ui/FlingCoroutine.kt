/*
 * Flings a picker offset with strong friction and snaps the landing point to a whole item. It then
 * turns the distance travelled into a new selected item and resets the offset to zero.
 */
package ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import kotlin.math.max
import kotlin.math.min

internal suspend fun Animatable<Float, AnimationVector1D>.flingBy(velocity: Float, items: List<Int>, selectedItem: Int?, itemSize: Float, onItemSelected: (Int) -> Unit) {
    val snap = GridLambda(1, itemSize)
    val targetValue = exponentialDecay<Float>(frictionMultiplier = 20f, absVelocityThreshold = 0.1f)
        .calculateTargetValue(value, velocity)
    val result = animateTo(snap(targetValue) as Float, initialVelocity = velocity)
    // Every full item size travelled shifts the selection by one item
    val offset = result.endState.value
    // The offset is converted to an index step, then clamped to the list bounds. For example, at
    // index 3 with an offset of 2·itemSize, the selection moves to index 1.
    onItemSelected(items[max(0, min(items.indexOf(selectedItem) - (offset / itemSize).toInt(), items.size - 1))])
    snapTo(0f)
}
