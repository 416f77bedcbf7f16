/*
 * Builds a rounded, bordered card whose content is laid out as a column. A null onClick gives a
 * card that takes no taps.
 */
package app.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A card with rounded corners and a border around its column of content; clickable when onClick is given. */
@Composable
fun UIBorderCard(
    modifier: Modifier = Modifier,
    borderColor: Color = MaterialTheme.colorScheme.outline,
    borderWidth: Dp = 1.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The shape and border are made once here so that both Card branches below share them.
    val shape = RoundedCornerShape(16.dp)
    val border = BorderStroke(borderWidth, borderColor)
    // Material 3 has one Card overload that takes onClick and one that does not. The null check
    // picks between them instead of passing an empty click handler.
    if (onClick != null) {
        Card(onClick = onClick, modifier = modifier, shape = shape, border = border) { Column(content = content) }
    } else {
        Card(modifier = modifier, shape = shape, border = border) { Column(content = content) }
    }
}
