/*
 * Holds what the locker marker job needs: the map view, the raw locker list and a scope on
 * Dispatchers.IO. A companion list gathers every locker cluster added so far.
 */
package app.map.overlay

import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.osmdroid.views.overlay.Overlay
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The lockers' markers on a map (LockerMarkers in MapSetupCoroutine mode 2), written from
 * map/MapViewUpdater's calls: the map, its lockers (app.order2.LockerResult) and the scope that
 * builds their markers (addLockerMarkers), as MapOverlayController holds the branches'.
 */
internal class MarkerOverlay(val mapView: CustomMapView, val lockers: List<Any?>?) {
    internal val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        /** The lockers' cluster overlays, shared by every map. */
        internal val activeOverlays = CopyOnWriteArrayList<Overlay>()
    }
}
