/*
 * Configures the inflated osmdroid map on each AndroidView update, restores its camera and
 * refreshes its overlays. The first run, flagged by recenterRequested, clears the shared marker
 * and route lists. It sets zoom and centre from saved state or the best available location, then
 * launches coroutines that load locker and branch markers. Later runs only animate to a given
 * latitude and longitude. Whenever the map view is found, a run also applies marker and route
 * visibility and replaces the host's location overlay. Separately, while AppDelegate.geoPoint is
 * null, a run tries to fill it from the newest fix.
 */
package map

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import app.map.overlay.MapOverlayController
import app.map.overlay.MarkerOverlay
import app.map.overlay.addBranchMarkers
import app.map.overlay.addLockerMarkers
import app.support.setAllSelected
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import ir.bravifen.melmevik.R
import ir.bravifen.melmevik.compose.openStreetMap.utilities.GPSTracker
import kotlinx.coroutines.launch
import org.osmdroid.api.IGeoPoint
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

internal class MapViewUpdater(
    private val host: MapScreenHost,
    private val mapViewHolder: MutableState<CustomMapView?>,
    private val markers: kotlin.collections.List<Any?>,
    private val routes: kotlin.collections.List<Any?>,
    private val lockerId: kotlin.String?,
    private val onMapReady: (Any?) -> Any?,
    private val onCameraMoved: (Any?) -> Any?,
    private val latitude: kotlin.Double?,
    private val showRoutes: kotlin.Boolean,
    private val showMarkers: kotlin.Boolean,
    private val context: Context,
    private val recenterRequested: MutableState<kotlin.Boolean>,
    private val longitude: kotlin.Double?
) : (View) -> Unit {
    override fun invoke(mapView: View) {
        val tracker: GPSTracker = host.gpsTracker
        // The lookup result is published even when it is null. A null result skips all map setup
        // below, but the geoPoint fallback at the end still runs.
        val customMap = mapView.findViewById<CustomMapView?>(R.id.mapViewCompose)
        mapViewHolder.value = customMap
        if (customMap != null) {
            // These settings are reapplied on every update. Zoom is limited to levels 5 through
            // 24, multi-touch gestures are on and the built-in zoom buttons are off.
            customMap.setTileSource(TileSourceFactory.MAPNIK)
            customMap.setMinZoomLevel(5.0)
            customMap.setMaxZoomLevel(24.0)
            customMap.setBuiltInZoomControls(false)
            customMap.setMultiTouchControls(true)

            // Shared lists exposed by MarkerOverlay and MapOverlayController. The first run clears
            // them, and every run sets their selection.
            val allMarkers = MarkerOverlay.activeOverlays
            // New controllers are built on every update, but only the first run launches loading
            // work on their scopes.
            val markerController = MarkerOverlay(customMap, markers)
            val allRoutes = MapOverlayController.activeMarkers
            @Suppress("UNCHECKED_CAST")
            val routeOverlay = MapOverlayController(customMap, routes as List<serializers.single.BrancheResult>)
            // First update: restore the saved camera and start loading the overlays
            if (recenterRequested.value) {
                allMarkers.clear()
                allRoutes.clear()
                recenterRequested.value = false
                val mapController = customMap.getController()
                // A missing map_zoom falls back to zoom level 16.
                val savedZoom = MapScreenHost.mapPrefs.get<Any?>("map_zoom") as Double?
                mapController.setZoom(savedZoom ?: 16.0)
                val savedPosition = customMap.getController()
                if (savedPosition != null) {
                    // The centre is chosen in this order: saved map_position, the overlay's
                    // current fix, the provider's last known location, the tracker's Location,
                    // then the tracker's latitude and longitude getters. host.overlay is null
                    // until an earlier update has installed one, and in that case the overlay
                    // steps yield nothing.
                    var target = MapScreenHost.mapPrefs.get<Any?>("map_position") as IGeoPoint?
                    if (target == null) {
                        val nearby = host.overlay
                        target = nearby?.myLocation
                        if (target == null) {
                            val overlay = host.overlay
                            val imageOverlay = overlay?.mMyLocationProvider
                            val location = imageOverlay?.lastKnownLocation
                            target = location?.let { GeoPoint(it) }
                            if (target == null) {
                                target = tracker.location?.let { GeoPoint(it) }
                                if (target == null) {
                                    target = GeoPoint(tracker.getLatitude(), tracker.getLongitude())
                                }
                            }
                        }
                    }
                    savedPosition.setCenter(target)
                }
                val highlightLockerId = lockerId
                // An explicit lockerId takes priority over the saved map_locker_id. Both may be
                // null.
                val resolvedLocker = if ((highlightLockerId != null)) highlightLockerId else MapScreenHost.mapPrefs
                    .get<Any?>("map_locker_id") as String?
                // MapSetupCoroutine mode 2 and MapSuspendLambda kind 15 (both out) do this work.
                markerController.scope.launch { addLockerMarkers(customMap, markerController, onMapReady, resolvedLocker) }
                // Both loads run asynchronously on the controllers' scopes, so this update returns
                // before they finish. onMapReady and onCameraMoved are passed only to these
                // loaders.
                routeOverlay.scope.launch { addBranchMarkers(routeOverlay, onCameraMoved) }
            } else if (latitude != null) {
                val geoPoint = GeoPoint(
                    latitude,
                    longitude!!
                )
                customMap.animateToGeo(geoPoint, null)
            }

            // Applies showRoutes and showMarkers to whatever the shared lists hold at this moment.
            setAllSelected(allRoutes, showRoutes)
            setAllSelected(allMarkers, showMarkers)
            // The old overlay is stopped and detached first, so repeated updates neither stack
            // location overlays nor keep old providers enabled.
            val previousOverlay = host.overlay
            if (previousOverlay != null) {
                previousOverlay.disableMyLocation()
                customMap.getOverlayManager().remove(previousOverlay)
            }
            val locationProvider = GpsMyLocationProvider(context)
            val locationOverlay = MyLocationNewOverlay(locationProvider, customMap)
            host.overlay = locationOverlay
            locationOverlay.enableMyLocation()
            // The location is drawn, but the camera is not made to follow it, so the restored or
            // animated centre stays where it is.
            locationOverlay.disableFollowLocation()
            // Removing before adding leaves a single copy of the overlay in the manager.
            customMap.getOverlayManager().remove(host.overlay)
            customMap.getOverlayManager().add(host.overlay)
        }

        // Tries the overlay fix, then the last known location, then the tracker's Location. If
        // none exists, geoPoint stays null and a later update tries again.
        if (AppDelegate.geoPoint == null) {
            var point = host.overlay?.myLocation
            if (point == null) {
                val overlay = host.overlay
                val imageOverlay = overlay?.mMyLocationProvider
                val location = imageOverlay?.lastKnownLocation
                point = location?.let { GeoPoint(it) }
                if (point == null) {
                    point = tracker.location?.let { GeoPoint(it) }
                }
            }
            AppDelegate.geoPoint = point
        }
    }
}
