package map

import Bb.F_2
import Ic.f
import Kc.d
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import app.callbacks.MapSetupCoroutine
import app.callbacks.MapSuspendLambda
import app.map.overlay.MapOverlayController
import app.map.overlay.MarkerOverlay
import app.support.setAllSelected
import app.ui.UiHelpers
import app.viewcallbacks.ViewCallback
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import ir.bravifen.melmevik.compose.openStreetMap.utilities.GPSTracker

class MapViewUpdater(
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
        // The view id is a generated resource constant; this lookup yields null if the inflated
        // layout lacks it, and then all map setup is skipped.
        val map = mapView.findViewById<CustomMapView?>(2131362028)
        mapViewHolder.value = map
        val selectedMapView = mapViewHolder.value
        val mapView = selectedMapView as? CustomMapView
        if (mapView != null) {
            val customMap = mapView
            customMap.setTileSource(f.a)
            customMap.setMinZoomLevel(5.0)
            customMap.setMaxZoomLevel(24.0)
            customMap.setBuiltInZoomControls(false)
            customMap.setMultiTouchControls(true)

            val allMarkers = MarkerOverlay.activeOverlays
            val markerController = MarkerOverlay(customMap, markers)
            val allRoutes = MapOverlayController.activeMarkers
            val routeOverlay = MapOverlayController(customMap, routes)
            // First update: restore the saved camera and start loading the overlays
            if (recenterRequested.value) {
                // Shared overlay lists are emptied before new loading starts so stale entries from
                // an earlier map are not toggled below.
                allMarkers.clear()
                allRoutes.clear()
                recenterRequested.value = false
                val mapController = customMap.getController()
                val savedZoom = MapScreenHost.mapPrefs.a("map_zoom") as Double?
                (mapController as Lc.f).c(savedZoom ?: 16.0)
                val savedPosition = customMap.getController()
                if (savedPosition != null) {
                    // Camera target fallback order: saved position, the host overlay's point, its
                    // image overlay location, the tracker's location, then the tracker's raw
                    // latitude and longitude.
                    var target = MapScreenHost.mapPrefs.a("map_position") as Cc.a_2?
                    if (target == null) {
                        val nearby = host.overlay
                        target = nearby?.h()
                        if (target == null) {
                            val overlay = host.overlay
                            val imageOverlay = overlay?.i
                            val location = imageOverlay?.b
                            target = UiHelpers.locationToLatLng(location)
                            if (target == null) {
                                target = UiHelpers.locationToLatLng(tracker.location)
                                if (target == null) {
                                    target = d(tracker.getLatitude(), tracker.getLongitude())
                                }
                            }
                        }
                    }
                    (savedPosition as Lc.f).b(target)
                }
                val highlightLockerId = lockerId
                // An explicit lockerId argument wins over the saved one.
                val resolvedLocker = if ((highlightLockerId != null)) highlightLockerId else MapScreenHost.mapPrefs
                    .a("map_locker_id") as String?
                val zoomCallback = ViewCallback(14, customMap)
                F_2.w(
                    markerController.scope,
                    null,
                    null,
                    MapSetupCoroutine(zoomCallback, markerController, onMapReady, resolvedLocker, null),
                    3
                )
                F_2.w(
                    routeOverlay.scope,
                    null,
                    null,
                    MapSuspendLambda(routeOverlay, onCameraMoved, null, 15),
                    3
                )
            } else if (latitude != null) {
                val geoPoint = d(
                    latitude,
                    longitude!!
                )
                customMap.g(geoPoint, null)
            }

            // Runs on every update so visibility follows the current showRoutes and showMarkers
            // flags.
            setAllSelected(allRoutes, showRoutes)
            setAllSelected(allMarkers, showMarkers)
            // A new location overlay replaces host.overlay on every update.
            val locationOverlay = Pc.a_2(context)
            val mapOverlay = Pc.c_2(locationOverlay, customMap)
            host.overlay = mapOverlay
            val overlay = host.overlay
            overlay?.g()
            val overlay2 = host.overlay
            if (overlay2 != null) {
                overlay2.s = false
            }
            // Removing before adding keeps the overlay from being registered twice on the map.
            customMap.getOverlayManager().remove(host.overlay)
            customMap.getOverlayManager().add(host.overlay)
        }

        // Records a starting point only once; the tracker's raw coordinates are not used here, so
        // it can stay null.
        if (AppDelegate.lastKnownPoint == null) {
            var point = host.overlay?.h()
            if (point == null) {
                val overlay = host.overlay
                val imageOverlay = overlay?.i
                val location = imageOverlay?.b
                point = UiHelpers.locationToLatLng(location)
                if (point == null) {
                    point = UiHelpers.locationToLatLng(tracker.location)
                }
            }
            AppDelegate.lastKnownPoint = point
        }
    }
}
