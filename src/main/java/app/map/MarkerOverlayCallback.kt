/*
 * Configures the map inside the view it is given and fills it with one clustered marker for each
 * locker result. The map is zoomable between levels 5 and 22, starts at level 15, and is either
 * animated or jumped to the given point. Every marker uses a bitmap captured from one inflated
 * card view and reports taps through onMarkerTap. The new cluster overlay is appended to the
 * caller's overlays list, and then that whole list is added to the map.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.map.cluster.MarkerClusterOverlay
import app.order2.LockerResult
import ui.captureViewBitmap
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.R
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import ir.bravifen.melmevik.ui.main.MainActivity
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import java.util.ArrayList

class MarkerOverlayCallback(
    val animate: Boolean,
    val latitude: Double,
    val longitude: Double,
    val markers: List<LockerResult>?,
    val overlays: ArrayList<Overlay>,
    val onMarkerTap: (LockerResult) -> Unit
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // Copied into a local so each marker's click listener captures the callback itself rather
        // than this object.
        val _onMarkerTap = onMarkerTap

        lateinit var mapViewCompose: CustomMapView
        mapViewCompose = (it as View).findViewById(R.id.mapViewCompose)
        mapViewCompose.setTileSource(TileSourceFactory.MAPNIK)
        mapViewCompose.setBuiltInZoomControls(true)
        mapViewCompose.setMultiTouchControls(true)
        mapViewCompose.controller.setZoom(15.0)
        mapViewCompose.setMinZoomLevel(5.0)
        mapViewCompose.setMaxZoomLevel(22.0)
        // When animate is true the map pans to the point, and otherwise it jumps there
        // immediately.
        if (animate)
            mapViewCompose.controller?.let { controller ->
                controller.animateTo(
                    GeoPoint(latitude, longitude),
                    null,
                    null
                )
            }
        else
            mapViewCompose.controller?.let { controller ->
                controller.setCenter(GeoPoint(latitude, longitude))
            }
        val activity: MainActivity = AppDelegate.mainActivity

        val clusterOverlay = MarkerClusterOverlay(activity)
        // Inflated once against the map for layout parameters but not attached, and reused as the
        // icon source for every marker.
        val markerView =
            AppDelegate.mainActivity.layoutInflater.inflate(R.layout.map_marker_card_view, mapViewCompose, false)
        // A null list adds no markers, but the empty cluster overlay is still added below.
        markers?.forEach { marker ->
            try {
                val mMyLocationOverlay = Marker(mapViewCompose)
                mMyLocationOverlay.title = marker.description
                mMyLocationOverlay.snippet = marker.address
                mMyLocationOverlay.position = GeoPoint(
                    marker.lat.toDouble(),
                    marker.lon.toDouble(), 0.0,
                )
                // Only fetches the shared osmdroid configuration; the result is not used
                Configuration.getInstance()
                val resources = mapViewCompose.resources
                markerView.let { mMarkerView ->
                    val bitmap: Bitmap = captureViewBitmap(mMarkerView)
                    // Every marker receives its own drawable, but each one is captured from the
                    // same card view, so all icons look alike.
                    mMyLocationOverlay.icon = BitmapDrawable(resources, bitmap)
                    mMyLocationOverlay.setOnMarkerClickListener { _, _ ->
                        _onMarkerTap(marker)
                        // Prevent default behavior
                        true
                    }
                    // Markers are added to the cluster overlay rather than directly to the map, so
                    // nearby ones can be grouped.
                    clusterOverlay.markers.add(mMyLocationOverlay)
                }
            } catch (exc: NullPointerException) {
            }
        }
        // The cluster icon is set after all markers are in place and before the overlay goes onto
        // the map.
        clusterOverlay.createClusterIcon(R.drawable.marker_cluster)
        overlays.add(clusterOverlay)
        // Every entry in the caller's list is added, including any that were there before this
        // call, not only the new cluster.
        mapViewCompose.overlayManager.addAll(overlays)
        mapViewCompose.invalidate()
    }
}
