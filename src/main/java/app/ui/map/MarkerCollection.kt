/*
 * Maps marker keys to positions along one axis and answers nearest-marker questions by scanning
 * every entry.
 */
package app.ui.map

import kotlin.math.abs

/**
 * The markers a MapController can settle on, each with its position along the drag axis.
 */
data class MarkerCollection(val map: Map<Any?, Float>) {

    /** The marker's position, or NaN for a marker not in the collection. */
    fun distanceOf(marker: Any?): Float = map[marker] ?: Float.NaN

    /** The marker nearest to position, or null with no markers. */
    fun closest(position: Float): Any? = map.minByOrNull { abs(position - it.value) }?.key

    /**
     * The nearest marker at or above position (upwards) or at or below it; null when there is none
     * on that side.
     */
    fun nearest(position: Float, upwards: Boolean): Any? = map.minByOrNull { (_, marker) ->
        val delta = if (upwards) marker - position else position - marker
        // Markers on the wrong side score infinity and lose to any real distance. Going up from 5
        // with markers at 3 and 8, 3 scores infinity and 8 scores 3, so 8 is returned.
        if (delta < 0) Float.POSITIVE_INFINITY else delta
    }?.key

    /** The lowest position, or NaN with no markers. */
    fun minPosition(): Float = map.values.minOrNull() ?: Float.NaN
}
