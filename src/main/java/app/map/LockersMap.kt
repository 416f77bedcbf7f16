/*
 * Shows lockers on an osmdroid map inside Compose. It sets osmdroid's user agent and storage
 * paths, inflates the map layout and hands the view to AndroidView. AndroidView's update callback,
 * MarkerOverlayCallback, receives the lockers, the location and the selection callback.
 */
package app.map

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.order2.LockerResult
import app.utils.NeoDebouncer
import ir.bravifen.melmevik.R
import org.osmdroid.config.Configuration
import org.osmdroid.views.overlay.Overlay

/**
 * The lockers on a map (AppHelpers.LockersMap, which stays out with AppHelpers): MarkerOverlayCallback
 * centers it, following the location when enabled, and puts a marker on it for each locker; a tap
 * on one runs selectLocker.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LockersMap(
    lockers: List<*>,
    enabled: Boolean,
    latitude: Double,
    longitude: Double,
    selectLocker: (Any?) -> Unit
) {
    // A new, empty overlay list on every composition; MarkerOverlayCallback receives it with the
    // other arguments.
    val markers = ArrayList<Overlay>()
    // osmdroid's global configuration is set before the view is created, and both the base path
    // and the tile cache point at the same directory.
    Configuration.getInstance().apply {
        userAgentValue = "org.osmdroid.library"
        osmdroidBasePath = NeoDebouncer.getMapStorageDir()
        osmdroidTileCache = NeoDebouncer.getMapStorageDir()
    }
    // The map view is inflated anew on each recomposition.
    val view = LayoutInflater.from(LocalContext.current).inflate(R.layout.map_view, null, false)
    AndroidView(
        factory = { view },
        modifier = Modifier.fillMaxSize(),
        update = MarkerOverlayCallback(enabled, latitude, longitude, lockers as List<LockerResult>, markers, selectLocker)
    )
}
