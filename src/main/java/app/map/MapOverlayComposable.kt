/*
 * Composes an osmdroid map inflated from a layout, with a button that recentres it on the device's
 * GPS position. Before building the view, it empties the marker list and the overlays of any map
 * view captured by an earlier composition, and it sets the shared osmdroid user agent and storage
 * paths. The AndroidView update callback stores the found CustomMapView in both a local reference
 * and the class property. The button reads that local reference.
 */
package app.map

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.common.CompactIconButton
import app.order2.LockerResult
import app.order2.PickupPolygonResult
import app.utils.NeoDebouncer
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.R
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import ir.bravifen.melmevik.compose.openStreetMap.utilities.GPSTracker
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

class MapOverlayComposable(
    val overlays: List<LockerResult>?,
    val followLocation: Boolean,
    val latitude: Double,
    val longitude: Double,
    val polygons: List<PickupPolygonResult> = emptyList()
) {

    /**
     * Stays null until the first AndroidView update runs, and is replaced on each later update.
     */
    internal var mapViewCompose: CustomMapView? = null
    /**
     * Cleared at the start of every OverlayContent call, so it never carries entries across
     * compositions.
     */
    val markers = ArrayList<Overlay>()

    @Composable
    fun OverlayContent() {
        markers.clear()
        // mapViewCompose is the class property here, not the local view inflated below; when it is null
        // nothing is cleared.
        mapViewCompose?.overlayManager?.clear()
        // The user agent and the base and tile-cache paths must be set before tiles load, so this
        // runs before the map view is inflated.
        Configuration.getInstance().apply {
            userAgentValue = "org.osmdroid.library"
            osmdroidBasePath = NeoDebouncer.getMapStorageDir()
            osmdroidTileCache = NeoDebouncer.getMapStorageDir()
        }
        var mapViewRef: MapView? = null
        val currentLocation = AppDelegate.mainActivity.let {
            GPSTracker(it)
        }
        // A fresh view is inflated on every composition, but AndroidView only uses the one its
        // factory returns the first time.
        val mapView = LayoutInflater.from(LocalContext.current).inflate(R.layout.map_view, null, false)
        Box(modifier = Modifier.fillMaxSize()) {
            AndroidView(factory = {
                mapView
            }, modifier = Modifier.fillMaxSize(), update = { view ->
                mapViewRef = view.findViewById<CustomMapView>(R.id.mapViewCompose).also { mapViewCompose = it }
            })
            // Does nothing if the update callback has not yet stored a map view. The GPS
            // coordinates are read at click time, not at composition time.
            CompactIconButton(onClick = {
                mapViewRef?.let { map ->
                    val centerGeoPoint = GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude())
                    val mMyLocationOverlay = Marker(map)
                    val customLocationIcon: Drawable? = AppDelegate.mainActivity.getDrawable(R.drawable.ic_my_location_min)
                    if (customLocationIcon != null) mMyLocationOverlay.icon = customLocationIcon
                    else mMyLocationOverlay.setDefaultIcon()
                    // Every overlay on the map is removed, including any cluster or polygon
                    // layers, so only the location marker remains.
                    map.overlays.clear()
                    map.overlays.add(mMyLocationOverlay)

                    mMyLocationOverlay.position = GeoPoint(
                        currentLocation.getLatitude(),
                        currentLocation.getLongitude(), 0.0,
                    )
                    // animateTo pans smoothly rather than jumping, and keeps the current zoom
                    // level.
                    map.controller.animateTo(centerGeoPoint)
                }
            })
        }
    }

}
