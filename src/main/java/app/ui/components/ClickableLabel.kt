/*
 * Wraps content in a full-width, tappable Material 3 card with caller-chosen vertical spacing and
 * elevation.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A full-width clickable card around content, paddingVertical above and below it. */
@Composable
fun ClickableLabel(
    modifier: Modifier,
    paddingVertical: Dp,
    onClick: () -> Unit,
    elevation: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The padding comes after fillMaxWidth, so the vertical space sits outside the card. content
    // goes straight into the Card's own column scope.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(vertical = paddingVertical),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        content = content,
    )
}
