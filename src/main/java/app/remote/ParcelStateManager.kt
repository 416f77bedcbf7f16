/*
 * Holds the two maps that the parcel flow shares between screens.
 */
package app.remote

import app.map.MapOverlayComposable
import app.map.MapViewComposable

/**
 * Holds the map the location overlay shows (MapController.showLocationOverlay), so that
 * MapController.getCameraCenter reads its center.
 */
class ParcelStateManager {
    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reciverMap: MapViewComposable
    /** The sender's map with its collection areas, which the sender form's ConfirmLocation checks the point against. */
    lateinit var senderMap: MapOverlayComposable
}
