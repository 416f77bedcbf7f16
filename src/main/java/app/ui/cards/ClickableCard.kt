/*
 * Wraps a tappable Material 3 card with a caller-chosen corner radius and resting elevation.
 */
package app.ui.cards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A card with rounded corners that runs onClick when tapped. */
@Composable
fun ClickableCard(modifier: Modifier = Modifier, cornerRadius: Dp = 12.dp, onClick: () -> Unit, elevation: Dp, content: @Composable () -> Unit) {
    // content is drawn as given inside the card, with no padding or column added, so the caller
    // lays it out.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        content()
    }
}
