package map

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.N_2
import app.callbacks2.CallbackLambda
import app.common.AppHelpers
import app.storage.MapStorage
import app.support.MapViewControls
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import ir.bravifen.melmevik.compose.openStreetMap.utilities.GPSTracker

class MapScreenHost {

    var overlay: Pc.c_2? = null
    val gpsTracker: GPSTracker = GPSTracker(AppHelpers.getMainActivity())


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

        // These settings are written on each recomposition, before the map view is created or
        // updated.
        val osmConfig = Ec.a_2.i0()
        osmConfig.a = "org.osmdroid.library"
        osmConfig.k = MapStorage.getMapDirectory()
        osmConfig.l = MapStorage.getMapDirectory()

        // True so the first update restores the saved camera and loads overlays; remember keeps it
        // false afterwards.
        val recenterRequested = remember { mutableStateOf(true) }
        val mapViewHolder = remember { mutableStateOf<CustomMapView?>(null) }

        val factory = remember(context) {
            CallbackLambda(13, context)
        }
        // Keys cover every captured input, so a changed argument builds a new updater and
        // AndroidView reruns update with fresh values.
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

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = c0.b_2.h) {
            AndroidView(
                factory = factory,
                modifier = Modifier.fillMaxSize(),
                update = updater
            )

            // Controls appear only after the updater has stored the view, which triggers
            // recomposition through this state.
            val mapView = mapViewHolder.value
            if (mapView != null) {
                MapViewControls(this@MapScreenHost, mapView)
            }
        }
    }

    companion object {
        /**
         * Shared across instances, so the saved zoom, position and locker id outlive a single
         * screen.
         */
        val mapPrefs = N_2()
    }
}
