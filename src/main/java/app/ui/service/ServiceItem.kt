/*
 * Draws a clickable tile as a column: a rounded 12 dp surface holding the icon, with the title
 * centred 6 dp below it. The surface colour depends on highlighted, and the icon's size comes from
 * iconSize plus iconPadding on each side.
 */
package app.ui.service

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A home tile: its icon on a rounded card (primary-tinted when highlighted) over its title. */
@Composable
fun ServiceItem(
    title: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    iconSize: Dp = 24.dp,
    iconPadding: Dp = 12.dp,
    highlighted: Boolean = true,
    onClick: () -> Unit,
) {
    // The whole column is clickable, so a tap on the title counts as well as a tap on the icon.
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // highlighted defaults to true, so tiles use the primary container colour unless a caller
        // passes false.
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = if (highlighted) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        ) {
            // The title doubles as the icon's content description. Padding is applied before size,
            // so the card is iconSize plus twice iconPadding wide: 24 + 2 × 12 = 48 dp with the
            // defaults.
            Icon(icon, contentDescription = title, modifier = Modifier.padding(iconPadding).size(iconSize))
        }
        // The centring shows when a long title wraps onto more than one line.
        Text(title, style = MaterialTheme.typography.labelMedium, textAlign = TextAlign.Center)
    }
}
