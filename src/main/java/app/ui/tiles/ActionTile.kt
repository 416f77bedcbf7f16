/*
 * Draws a clickable, tonally raised card holding an icon, an optional dot and a centred label
 * below. ActionTile places NotificationDot inside a Box that wraps only the icon, so the dot
 * aligns to the icon's top-right corner rather than the card's. NotificationDot is an 8 dp circle
 * in the error colour, with its own content description for screen readers.
 */
package app.ui.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** A tile with an icon over its text; showBadge marks the icon with a NotificationDot. */
@Composable
fun ActionTile(text: String, icon: DrawableResource, showBadge: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The click sits on the surface itself, so the padding around the content is tappable too.
    Surface(modifier.clickable { onClick() }, shape = RoundedCornerShape(12.dp), tonalElevation = 2.dp) {
        Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Box {
                // contentDescription is null because the label below already names the tile; the
                // tint paints the icon in the primary colour over the drawable's own colours.
                Icon(painterResource(icon), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                // The dot is drawn after the icon so it sits above it, and it is absent entirely
                // when showBadge is false.
                if (showBadge) NotificationDot(Modifier.align(Alignment.TopEnd))
            }
            // The 8 dp top padding separates the label from the icon, and the centring shows when
            // the text wraps.
            Text(text, Modifier.padding(top = 8.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** A small dot marking something new. */
@Composable
fun NotificationDot(modifier: Modifier = Modifier) {
    // The dot has no word of its own; this one says what it marks.
    Box(modifier.size(8.dp).background(MaterialTheme.colorScheme.error, CircleShape).semantics { contentDescription = "خوانده نشده" })
}
