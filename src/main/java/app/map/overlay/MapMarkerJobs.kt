/*
 * Builds the clustered marker overlays for the branch and locker maps. Each function creates a
 * MarkerClusterOverlay, inflates one marker card view and adds one marker per item. It then sets
 * the cluster icon and records the cluster in its class's shared list. Finally it adds the cluster
 * to the map and invalidates the map so it redraws.
 */
package app.map.overlay

import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.map.cluster.MarkerClusterOverlay
import app.order2.LockerResult
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.R
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import serializers.single.BrancheResult
import ui.captureViewBitmap

// The markers' jobs map/MapViewUpdater starts: MapSuspendLambda kind 15 (branches) and
// MapSetupCoroutine mode 2 (lockers), whose files stay out with their other kinds. Both group the
// markers in one MarkerClusterOverlay; the tree's tap overlays (TapOverlay, MapTapReceiver) are
// found nowhere. Both kinds' marker layout and cluster icon are the one placeholder of each.

/** Kind 15: a clustered marker for each branch; a tap on one hands the branch to onMarkerClick. */
internal fun addBranchMarkers(c1: MapOverlayController, onMarkerClick: (Any?) -> Any?) {
    val mapView = c1.mapView
    // Any exception from inflating, building markers or adding overlays is swallowed, so the map
    // may be left with only part of the overlays.
    try {
        val markerClusterOverlay = MarkerClusterOverlay(AppDelegate.mainActivity, 18.0)
        val customMarkerView: View =
            AppDelegate.mainActivity.layoutInflater.inflate(R.layout.map_marker_card_view, mapView, false)
        // A null branch list leaves the cluster empty, but the cluster is still registered and
        // added to the map.
        c1.markers?.forEach { branch: BrancheResult ->
            // Branches whose latitude text is exactly "0.0" or "0.1" get no marker.
            if (branch.lat != "0.0" && branch.lat != "0.1") {
                // Every marker is built from the one card view inflated above.
                markerClusterOverlay.markers.add(c1.createMarker(branch, onMarkerClick, customMarkerView))
            }
        }
        markerClusterOverlay.createClusterIcon(R.drawable.marker_cluster)
        // Shared on MapOverlayController; only this run's cluster is put on this map.
        MapOverlayController.activeMarkers.add(markerClusterOverlay)
        mapView.overlayManager.add(markerClusterOverlay)
        mapView.invalidate()
    } catch (e: Exception) {
        // Failures while building the map overlays are ignored
    }
}

/**
 * Mode 2: a clustered marker for each locker; a tap hands the locker to onSelect, and the locker
 * whose id is lockerId is handed on while the markers are built, so it shows as selected.
 */
internal fun addLockerMarkers(map: CustomMapView, holder: MarkerOverlay, onSelect: (Any?) -> Any?, lockerId: String?) {
    val cluster = MarkerClusterOverlay(AppDelegate.mainActivity)
    val view = AppDelegate.mainActivity.layoutInflater.inflate(R.layout.map_marker_card_view, map, false)
    val mapView = holder.mapView
    // A null locker list adds no markers, but an empty cluster is still registered and added.
    holder.lockers?.forEach { item ->
        val locker = item as LockerResult
        val marker = Marker(mapView)
        // Unlike branches, no locker is skipped because of its coordinates.
        marker.position = GeoPoint(locker.lat.toDouble(), locker.lon.toDouble(), 0.0)
        // Markers that are already open are closed before they get a new icon.
        if (marker.isInfoWindowShown) marker.closeInfoWindow()
        Configuration.getInstance()
        // Each marker's icon is a new bitmap captured from the same card view.
        marker.icon = BitmapDrawable(mapView.resources, captureViewBitmap(view))
        // Returning true marks the tap as consumed, so osmdroid skips its default marker click
        // handling.
        marker.setOnMarkerClickListener { _, _ -> onSelect(locker); true }
        cluster.markers.add(marker)
        if (lockerId == locker.id) onSelect(locker)
    }
    cluster.createClusterIcon(R.drawable.marker_cluster)
    // Shared on MarkerOverlay, and every run adds to that same list.
    MarkerOverlay.activeOverlays.add(cluster)
    mapView.overlayManager.add(cluster)
    mapView.invalidate()
}
