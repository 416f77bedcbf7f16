/*
 * Draws an icon button with the filled my-location icon and no content description, running
 * onClick when tapped.
 */
package app.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** The map's button that moves it to the device's location. */
@Composable
fun CompactIconButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.MyLocation, contentDescription = null)
    }
}
