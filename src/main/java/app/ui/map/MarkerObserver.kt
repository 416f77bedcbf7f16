package app.ui.map

import androidx.compose.runtime.MutableFloatState

/**
 * What a drag block of MapController (animateToLocation, performDrag) moves the offset with.
 */
class MarkerObserver(val controller: MapController) {

    /** Moves the offset to newOffset and keeps the velocity it was reached with. */
    fun dragTo(newOffset: Float, lastKnownVelocity: Float = 0f) {
        (controller.offsetState as MutableFloatState).floatValue = newOffset
        (controller.mapOffset as MutableFloatState).floatValue = lastKnownVelocity
    }
}
