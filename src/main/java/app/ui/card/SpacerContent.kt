/*
 * Draws a rounded placeholder block centered in a full-width Box with 16dp side padding, and is
 * called as SpacerContent() through its invoke operator.
 */
package app.ui.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.common.PlaceholderBox

public object SpacerContent {
    @Composable
    public operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The placeholder takes 90% of the padded width, is clipped to the theme's medium
            // shape, and its height follows its width through the fixed aspect ratio.
            PlaceholderBox(
                Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .aspectRatio(2.2857144f)
                    .fillMaxWidth(0.9f),
                0,
                0L,
            )
        }
    }
}
