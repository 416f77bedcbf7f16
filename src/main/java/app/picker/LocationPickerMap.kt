/*
 * Shows an inflated map view centred on the given point, with a transparent overlay on top. The
 * overlay takes every tap and runs onClick, so the map itself receives no gestures.
 */
package app.picker

import android.view.LayoutInflater
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import app.map.MapCenterCallback
import ir.bravifen.melmevik.R

/**
 * A fixed map centered on a location with its marker (MapCenterCallback); a tap anywhere on it
 * runs onClick.
 */
@Composable
fun LocationPickerMap(latitude: Double, longitude: Double, onClick: () -> Unit) {
    // The view is inflated without a parent so that AndroidView can attach it itself.
    val mapView = LayoutInflater.from(LocalContext.current).inflate(R.layout.map_view, null, false)
    // The overlay is drawn after the map in the same Box, so it lies on top and catches the taps.
    Box(modifier = Modifier.fillMaxSize()) {
        // AndroidView runs update with the view after creating it and again on recomposition,
        // which passes the coordinates to MapCenterCallback.
        AndroidView(factory = { mapView }, modifier = Modifier.fillMaxSize(), update = MapCenterCallback(latitude, longitude))
        // The map has no word of its own: the tap target is named so that it can be found.
        Box(modifier = Modifier.matchParentSize().clickable(onClick = onClick).semantics { contentDescription = "نقشه" })
    }
}
