/*
 * Draws a vertical bar 2 dp wide in the given color. An empty Box has no height of its own, so the
 * caller's modifier must give it one.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The line between two points of a timeline (OrderScreen kind 1). */
@Composable
fun TimelineConnector(modifier: Modifier, color: Color) {
    Box(modifier.width(2.dp).background(color))
}
