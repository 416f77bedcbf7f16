/*
 * Hosts an osmdroid map inside Compose. Each composition sets osmdroid's global configuration,
 * inflates the map layout through AndroidView and passes updates to a MapViewUpdater built from
 * the current arguments. The updater publishes the found map view into shared state, and once that
 * is set the map controls are drawn at the bottom centre. The location overlay and GPS tracker
 * live on the host so that later updates can replace the overlay. Saved zoom, position and locker
 * id are read from a companion SavedStateHandle shared by every host.
 */
package map

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.SavedStateHandle
import app.support.MapViewControls
import app.utils.NeoDebouncer
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.R
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import ir.bravifen.melmevik.compose.openStreetMap.utilities.GPSTracker
import org.osmdroid.config.Configuration
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

class MapScreenHost {

    /**
     * Current location overlay. MapViewUpdater disables and detaches it before installing a new
     * one, and reads its fix as a fallback for the camera centre.
     */
    var overlay: MyLocationNewOverlay? = null
    /**
     * Built when the host is constructed from AppDelegate.mainActivity, so that activity must
     * already be set. It is the last fallback for a location.
     */
    val gpsTracker: GPSTracker = GPSTracker(AppDelegate.mainActivity)


    @Composable
    fun MapContent(
        markers: List<Any?>,
        routes: List<Any?>,
        latitude: Double?,
        longitude: Double?,
        lockerId: String?,
        showRoutes: Boolean,
        showMarkers: Boolean,
        onCameraMoved: (Any?) -> Any?,
        onMapReady: (Any?) -> Any?
    ) {
        val context = LocalContext.current

        // osmdroid's Configuration is a process-wide singleton, so these values are reapplied on
        // every recomposition and affect every map view. The base path and the tile cache share
        // one directory.
        val osmConfig = Configuration.getInstance()
        osmConfig.userAgentValue = "org.osmdroid.library"
        osmConfig.osmdroidBasePath = NeoDebouncer.getMapStorageDir()
        osmConfig.osmdroidTileCache = NeoDebouncer.getMapStorageDir()

        // Starts true so the first update restores the saved camera and loads the overlays. The
        // updater then sets it to false, and remember keeps that value across recompositions.
        val recenterRequested = remember { mutableStateOf(true) }
        // The updater fills this with the inflated map view. Because it is read below, the content
        // recomposes once the view exists, and the controls appear.
        val mapViewHolder = remember { mutableStateOf<CustomMapView?>(null) }

        val factory = remember(context) {
            // CallbackLambda kind 13 (found nowhere): the map view's layout
            { ctx: android.content.Context -> LayoutInflater.from(ctx).inflate(R.layout.map_view, null, false) }
        }
        // Keyed on every input, so any changed argument produces a new updater that AndroidView
        // runs with the fresh values.
        val updater: (View) -> Unit = remember(
            latitude,
            longitude,
            showRoutes,
            showMarkers,
            context,
            markers,
            routes,
            this,
            lockerId,
            onMapReady,
            onCameraMoved
        ) {
            MapViewUpdater(
                host = this@MapScreenHost,
                lockerId = lockerId,
                mapViewHolder = mapViewHolder,
                recenterRequested = recenterRequested,
                context = context,
                latitude = latitude,
                longitude = longitude,
                showRoutes = showRoutes,
                showMarkers = showMarkers,
                markers = markers,
                routes = routes,
                onMapReady = onMapReady,
                onCameraMoved = onCameraMoved
            )
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            AndroidView(
                factory = factory,
                modifier = Modifier.fillMaxSize(),
                update = updater
            )

            val mapView = mapViewHolder.value
            if (mapView != null) {
                MapViewControls(this@MapScreenHost, mapView)
            }
        }
    }

    companion object {
        /**
         * A single handle constructed directly and shared through the companion, from which the
         * updater reads map_zoom, map_position and map_locker_id.
         */
        val mapPrefs = SavedStateHandle()
    }
}
