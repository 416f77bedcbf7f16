/*
 * Wraps an osmdroid map, copying its integer zoom into Compose state after each draw, animating to
 * points and reporting the center as a new GeoPoint.
 */
package ir.bravifen.melmevik.compose.openStreetMap.base

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.compose.runtime.mutableIntStateOf

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

internal class CustomMapView(context: Context, attrs: AttributeSet) : MapView(context, attrs) {

    private val zoomLevelState = mutableIntStateOf(INITIAL_VALUE)
    /**
     * Rebuilt on each read from the map center's latitude and longitude.
     */
    private val geoPoint get() = GeoPoint(this.getMapCenter().latitude, this.getMapCenter().longitude,)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Writes only when the zoom changed, so redraws at the same zoom leave the state alone.
        if (zoomLevel != zoomLevelState.intValue) {
            zoomLevelState.intValue = zoomLevel
        }
    }

    fun animateToGeo(geo: GeoPoint, zoom: Int?) {
        // The animation lasts 1000 ms, and a null zoom is passed on as null.
        controller.animateTo(geo, zoom?.toDouble(), 1000L)
    }

    fun getGeo() = geoPoint

    companion object {
        private const val INITIAL_VALUE = 15
    }
}
