/*
 * Draws two zoom buttons that act directly on the osmdroid view's controller, and turns a list of
 * overlays on or off together. Neither function keeps state of its own: the zoom level lives in
 * the map view and each enabled flag lives in its overlay.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import map.MapScreenHost
import org.osmdroid.views.overlay.Overlay

// The branches map's controls and overlays' switch (SharedUtils.MapContent and
// SharedUtils.setAllSelected, out with SharedUtils), written in plain Compose from map/'s calls.

/**
 * The map's zoom in and zoom out buttons (SharedUtils' ZoomClick kinds 0 and 1). Its location
 * button's click (ItemClick kind 20) is found nowhere, so it is not drawn.
 */
@Composable
internal fun MapViewControls(host: MapScreenHost, view: CustomMapView) {
    // The 16 dp bottom padding comes before the background, so the gap below the buttons is not
    // painted with the surface color.
    Row(Modifier.padding(bottom = 16.dp).background(MaterialTheme.colorScheme.surface)) {
        // Each tap asks the view's controller for one zoom step; the buttons themselves hold
        // nothing between taps.
        IconButton(onClick = { view.controller.zoomIn() }, Modifier.size(48.dp)) {
            Icon(Icons.Default.Add, contentDescription = "zoom in")
        }
        IconButton(onClick = { view.controller.zoomOut() }, Modifier.size(48.dp)) {
            Icon(Icons.Default.Remove, contentDescription = "zoom out")
        }
    }
}

/** Shows or hides each of the overlays. */
fun setAllSelected(list: List<Overlay>, selected: Boolean) {
    // Every overlay gets the same flag; an empty list changes nothing.
    for (group in list) group.isEnabled = selected
}
