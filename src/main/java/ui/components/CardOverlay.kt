/*
 * Draws the ic_location drawable at its own size with no content description, so accessibility
 * services skip it; placement is left to the caller.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import app.generated.resources.Res
import app.generated.resources.ic_location
import org.jetbrains.compose.resources.painterResource

/** Drawn over a map card at its centre: the location pin marking the map's centre. */
@Composable
fun CardOverlay() {
    Image(painterResource(Res.drawable.ic_location), contentDescription = null)
}
