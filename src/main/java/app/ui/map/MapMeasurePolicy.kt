/*
 * A layout modifier node that measures its child unchanged and, while doing so, asks
 * measureCallback for a marker collection and a target based on the measured size. When the
 * collection differs from the controller's, it stores the new collection and selects the target,
 * or only hovers it when the controller's lock is taken. The callback runs in every non-lookahead
 * pass, but in lookahead only until the first lookahead pass; detaching resets that.
 */
package app.ui.map

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class MapMeasurePolicy : Modifier.Node(), LayoutModifierNode {
    var measureCallback: ((IntSize, Constraints) -> Pair<MarkerCollection, Any?>)? = null
    var mapHolder: MapController? = null
    var scrollHelper: Any? = null
    var hasMeasured: Boolean = false

    override fun onDetach() {
        hasMeasured = false
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Measure the composable
        val placeable = measurable.measure(constraints)

        // Both measureCallback and mapHolder must be set before the first measure, since they are
        // asserted non-null.
        if (!isLookingAhead || !hasMeasured) {
            val pair = measureCallback!!(IntSize(placeable.width, placeable.height), constraints)
            val holder = mapHolder!!
            val (locations, target) = pair
            if (holder.markerCollection != locations) {
                (holder.markerCollectionState as MutableState<Any?>).value = locations
                // Select the target right away unless a drag currently holds the lock
                val lock = (holder.mutex as MutexHolder).lock
                // If the lock is busy, the target is only hovered, and the finally block of
                // animateToLocation clears that hover.
                val locked = lock.tryLock()
                if (locked) {
                    try {
                        holder.setSelected(target)
                    } finally {
                        lock.unlock()
                    }
                }
                if (!locked) {
                    holder.setHovered(target)
                }
            }
        }
        // After any lookahead pass this stays true, so later lookahead passes skip the callback
        // until onDetach resets it.
        hasMeasured = isLookingAhead || hasMeasured
        return layout(placeable.width, placeable.height) {
            // Places the child at its measured size with no offset.
            placeable.placeRelative(0, 0)
        }
    }
}
