/*
 * Groups map markers into clusters for an osmdroid map and draws one marker per cluster. draw
 * rebuilds the clusters only when the zoom level differs from lastZoom and the map is not
 * animating. It converts clusterGridSize screen pixels into meters for the visible area, then
 * greedily gathers every pending marker within that distance of a seed marker. A cluster with one
 * marker reuses that marker, while a larger cluster gets a new marker whose icon is clusterIcon
 * with the member count drawn on it. The cached clusters are drawn on every frame and checked for
 * taps in reverse order, so the marker drawn last is hit first.
 */
package app.map.cluster

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import ir.bravifen.melmevik.AppDelegate
import clustering.MarkerCluster
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat as DrawableLoader
import org.osmdroid.config.Configuration as MapConfig
import org.osmdroid.util.GeoPoint as LatLon
import ir.bravifen.melmevik.R
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import ir.bravifen.melmevik.ui.main.MainActivity
import org.osmdroid.api.IMapController as MapViewController
import org.osmdroid.views.MapView as OsmMapView
import org.osmdroid.views.overlay.Marker as MapMarker
import org.osmdroid.views.overlay.Overlay as MapOverlay
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class MarkerClusterOverlay : MapOverlay {
    /**
     * Cluster distance limit in meters, recomputed by draw from clusterGridSize and the current
     * view.
     */
    var clusterRadius: Double = 0.toDouble()
    /**
     * Working copy of markers that is used up while clusters are built; it is assigned only inside
     * draw, so reading it before then throws.
     */
    lateinit var pendingMarkers: ArrayList<MapMarker>
    var markers = ArrayList<MapMarker>()
    var clusters = ArrayList<MarkerCluster>()
    /**
     * Starts at -1 so the first draw always builds clusters; setting it back to -1 forces a
     * rebuild after markers change at the same zoom.
     */
    var lastZoom = -1
    /**
     * At zoom levels above this value no markers are merged, so every marker becomes its own
     * cluster.
     */
    var maxClusterZoom = 17
    /**
     * Cluster radius in screen pixels, turned into meters in draw.
     */
    var clusterGridSize = 100
    var anchorX = 0.5f
    var anchorY = 0.5f
    /**
     * Fractions of the cluster icon's width and height where the count text is centered.
     */
    var textAnchorX = 0.5f
    var textAnchorY = 0.5f
    var textPaint: Paint
    var clusterIcon: Bitmap
    var zoomOnClick = false
    /**
     * Screen densityDpi, used to scale clusterIcon before the count is drawn on it.
     */
    var iconDensity: Int
    val zoomTarget: Double

    /**
     * Defaults zoomTarget to 20.0, the zoom that a tapped cluster animates to.
     */
    constructor(activity: MainActivity) : this(activity, 20.0)

    constructor(activity: MainActivity, zoomTarget: Double) {
        Point()
        val textPaint = Paint()
        this.textPaint = textPaint
        textPaint.color = Color.WHITE
        // Text size scales with screen density, so a density of 2.0 gives 30 pixels.
        textPaint.textSize = activity.resources.displayMetrics.density * 15.0f
        textPaint.isFakeBoldText = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        // R.drawable.circle must resolve to a BitmapDrawable, or the cast throws here.
        this.clusterIcon = (activity.resources.getDrawable(R.drawable.circle) as BitmapDrawable).bitmap
        zoomOnClick = true
        this.iconDensity = activity.resources.displayMetrics.densityDpi
        this.zoomTarget = zoomTarget
    }

    override fun draw(canvas: Canvas, osmMap: OsmMapView, shadow: Boolean) {
        val markers = markers
        val zoom = osmMap.zoomLevel
        // Skipping rebuilds during animation means clusters are never computed from passing bounds
        // while the map is still zooming.
        if (zoom != lastZoom && !osmMap.isAnimating) {
            for (marker in markers)
                // Info windows are closed first because a marker may now sit inside a cluster and
                // no longer be drawn.
                if (marker.isInfoWindowShown()) marker.closeInfoWindow()
            val clusters = arrayListOf<MarkerCluster>()
            val viewRect = osmMap.getScreenRect(null)
            val width = viewRect.right - viewRect.left
            val height = viewRect.bottom - viewRect.top
            val boundingBox = osmMap.boundingBox
            val latNorth = boundingBox.latNorth
            val lonWest = boundingBox.lonWest
            val latSouth = boundingBox.latSouth
            val lonEast = boundingBox.lonEast
            val cc = PI / 180.0
            // asin(sqrt(a)) times the diameter equals 2R·asin(sqrt(a)), the haversine great-circle
            // distance in meters.
            val earthDiameter = 1.2756274E07
            val lat1 = latNorth * cc
            val lat2 = latSouth * cc
            // Haversine term for the diagonal of the visible box, from its north-west corner to
            // its south-east corner; min(1.0, ...) below keeps rounding from pushing asin out of
            // its domain.
            val a = sin((lonEast * cc - lonWest * cc) / 2.0).pow(2.0) * (cos(lat2) * cos(lat1)) +
                    sin((lat2 - lat1) / 2.0).pow(2.0)
            // Haversine length of the visible area divided by the screen diagonal in pixels
            val oneScreenPixelSizeMeters =
                asin(min(1.0, sqrt(a))) * earthDiameter / sqrt((height * height + width * width).toDouble())
            // For example, a 1,000 m diagonal on a 1,000-pixel screen diagonal makes one pixel 1
            // m, so the radius is 100 m.
            this.clusterRadius = clusterGridSize * oneScreenPixelSizeMeters
            pendingMarkers = ArrayList(markers)
            // Greedy pass: the first pending marker seeds a cluster and is removed, then every
            // remaining marker within clusterRadius of that seed joins it. The result therefore
            // depends on marker order, and distance is measured to the seed, not to a cluster
            // center.
            while (!pendingMarkers.isEmpty()) {
                val firstMarker = pendingMarkers[0]
                val center = firstMarker.position
                val cluster = MarkerCluster(center)
                val clusterMarkers = cluster.markers
                clusterMarkers.add(firstMarker)
                pendingMarkers.remove(firstMarker)
                // Above maxClusterZoom the inner loop is skipped and each marker forms a cluster
                // of one.
                if (osmMap.zoomLevel <= maxClusterZoom) {
                    val iterator2 = pendingMarkers.iterator()
                    while (iterator2.hasNext()) {
                        val paddingMarker = iterator2.next()
                        val paddingMarkerPoint = paddingMarker.position
                        val centerLat = center.latitude * cc
                        val pointLat = paddingMarkerPoint.latitude * cc
                        val centerLon = center.longitude * cc
                        val pointLon = paddingMarkerPoint.longitude * cc
                        val a2 = sin((pointLon - centerLon) / 2.0).pow(2.0) * (cos(pointLat) * cos(centerLat)) +
                                sin((pointLat - centerLat) / 2.0).pow(2.0)
                        val distance = asin(min(1.0, sqrt(a2))) * earthDiameter

                        if (distance <= this.clusterRadius) {
                            clusterMarkers.add(paddingMarker)
                            // Removing through the iterator keeps the loop valid and stops the
                            // marker from joining a later cluster.
                            iterator2.remove()
                        }
                    }
                }
                clusters.add(cluster)
            }
            this.clusters = clusters

            for (cluster in clusters) {
                val clusterMarkers = cluster.markers
                // A lone marker is drawn as itself and keeps its own icon and behavior.
                if (clusterMarkers.size == 1) {
                    cluster.marker = clusterMarkers[0]
                } else {
                    val clusterMapMarker = MapMarker(osmMap)
                    val centerLatLng = cluster.position
                    clusterMapMarker.position = LatLon(centerLatLng.latitude, centerLatLng.longitude, centerLatLng.altitude)
                    if (clusterMapMarker.isInfoWindowShown()) {
                        clusterMapMarker.closeInfoWindow()
                        clusterMapMarker.showInfoWindow()
                    }
                    MapConfig.getInstance()
                    // With no info window, a cluster marker has no popup to open when tapped.
                    clusterMapMarker.infoWindow = null
                    clusterMapMarker.setAnchor(this.anchorX, this.anchorY)
                    val ic = this.clusterIcon
                    // The icon is scaled to screen density and copied into a new bitmap, so each
                    // cluster writes its count on its own copy and clusterIcon stays unchanged.
                    val iconWidth = ic.getScaledWidth(iconDensity)
                    val iconHeight = ic.getScaledHeight(iconDensity)
                    val clusterIcon = Bitmap.createBitmap(iconWidth, iconHeight, ic.config)
                    val c = Canvas(clusterIcon)
                    c.drawBitmap(ic, 0f, 0f, null)
                    val text = "" + clusterMarkers.size
                    val textPaint = textPaint
                    // ascent is negative, so textHeight is usually negative, and subtracting half
                    // of it moves the baseline down to center the digits. For example, ascent -30
                    // and descent 8 give -22, which puts the baseline 11 pixels below the anchor.
                    val textHeight = (textPaint.ascent() + textPaint.descent()).toInt()
                    c.drawText(
                        text,
                        textAnchorX * clusterIcon.width,
                        textAnchorY * clusterIcon.height - textHeight / 2,
                        textPaint
                    )
                    clusterMapMarker.icon = BitmapDrawable(osmMap.context.resources, clusterIcon)
                    cluster.marker = clusterMapMarker
                }
            }

            // Recorded only after a full rebuild, so a zoom seen during animation is handled on a
            // later draw.
            lastZoom = zoom
        }

        // Runs on every draw with the cached clusters; if the first draw happens during animation,
        // the list is still empty and nothing is drawn.
        for (cluster in clusters)
            cluster.marker.draw(canvas, osmMap.projection)
    }

    override fun onLongPress(e: MotionEvent, mapView: OsmMapView): Boolean {
        val clustersReversed = clusters
        // Reversed so the cluster drawn last, which sits on top, is tested first; a hit consumes
        // the long press and does nothing else.
        for (clusterPoint in clustersReversed.reversed()) {
            val clusterMapMarker = clusterPoint.marker
            if (clusterMapMarker.hitTest(e, mapView)) return true
        }
        return false
    }

    override fun onSingleTapConfirmed(event: MotionEvent, view: OsmMapView): Boolean {
        val clustersReversed = clusters
        for (clusterPoint in clustersReversed.reversed()) {
            val clusterMapMarker = clusterPoint.marker
            if (clusterMapMarker.onSingleTapConfirmed(event, view)) {
                // cluster tapped
                if (zoomOnClick && clusterPoint.markers.size > 1) {
                    val controller = view.controller
                    if (controller != null) {
                        (controller as MapViewController).animateTo(clusterPoint.position, zoomTarget, 1000L)
                    }
                }
                return true
            }
        }
        return false
    }

    fun handleDoubleTap(e: MotionEvent) {
        val clustersReversed = clusters
        for (clusterPoint in clustersReversed.reversed()) {
            // Only requires every cluster to have a marker
            clusterPoint.marker!!
        }
    }

    /**
     * Renders the given drawable into a plain bitmap and replaces the shared cluster icon; each
     * cluster's own count is drawn over it in draw.
     */
    fun createClusterIcon(drawableId: Int) {
        val ic = DrawableLoader.getDrawable(AppDelegate.mainActivity, drawableId)!!
        // The bitmap takes the drawable's intrinsic size, and setBounds stretches the drawable
        // over the whole canvas.
        val bitmap = Bitmap.createBitmap(ic.intrinsicWidth, ic.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        ic.setBounds(0, 0, canvas.width, canvas.height)
        ic.draw(canvas)

        // Clusters built before this call keep their old icons until draw rebuilds them at a new
        // zoom.
        clusterIcon = bitmap
    }
}
