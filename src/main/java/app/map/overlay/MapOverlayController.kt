/*
 * Builds osmdroid markers for branch results, each placed at the branch's coordinates, drawn with
 * a bitmap captured from a given view and reporting taps through a callback.
 */
package app.map.overlay

import android.graphics.drawable.BitmapDrawable
import android.view.View
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import serializers.single.BrancheResult
import ui.captureViewBitmap
import java.util.concurrent.CopyOnWriteArrayList

internal class MapOverlayController(
    val mapView: CustomMapView,
    val markers: List<BrancheResult>?
) {
    internal val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        // Shared by all controller instances through the companion object; the copy-on-write list
        // can be iterated while another thread modifies it.
        internal val activeMarkers = CopyOnWriteArrayList<Overlay>()
    }

    internal fun createMarker(
        branch: BrancheResult, onClick: (Any?) -> Any?, view: View
    ): Marker {
        val marker = Marker(mapView)

        // A missing lat or lon falls back to 0.0 instead of failing.
        marker.position =
            GeoPoint(branch.lat?.toDouble() ?: 0.0, branch.lon?.toDouble() ?: 0.0, 0.0)

        Configuration.getInstance()

        // Returning true consumes the tap; the info window opens before onClick receives the
        // branch.
        marker.setOnMarkerClickListener { _, _ ->
            marker.showInfoWindow()
            onClick(branch)
            true
        }

        marker.icon= BitmapDrawable(mapView.resources, captureViewBitmap(view))


        // The marker is returned without being added to mapView or to activeMarkers.
        return marker
    }
}
