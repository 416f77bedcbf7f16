/*
 * A plain holder that the clustering code fills with nearby markers.
 */
package clustering

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

/**
 * One group of MarkerClusterOverlay: the markers near its position and the marker it is drawn as.
 */
class MarkerCluster(val position: GeoPoint) {
    val markers = ArrayList<Marker>()
    /**
     * Reading it before it is set throws.
     */
    lateinit var marker: Marker
}
