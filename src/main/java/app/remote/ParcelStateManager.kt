package app.remote

import app.map.MapViewComposable

/**
 * Holds the map the location overlay shows (MapController.showLocationOverlay), so that
 * MapController.getCameraCenter reads its center.
 */
class ParcelStateManager {
    lateinit var reciverMap: MapViewComposable
}
