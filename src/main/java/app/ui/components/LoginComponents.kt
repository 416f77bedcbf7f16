/*
 * Gives the sign-in cards their shared pieces: a leading gap, the main action button and the
 * rounded card that holds them.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The top of a card: a gap above its first field. */
@Composable
fun CardHeader() {
    // Only adds 8dp of height before the card's first field.
    Spacer(Modifier.height(8.dp))
}

/** The screen's main action: a full-width filled button with its icon. */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, icon: Painter? = null, onClick: () -> Unit) {
    // fillMaxWidth is applied before the top padding, so the button spans the full width and sits
    // 16dp below the field above it.
    Button(onClick = onClick, modifier = modifier.fillMaxWidth().padding(top = 16.dp)) {
        // With no icon the text stands alone. Otherwise a 20dp icon and an 8dp gap come first.
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.size(8.dp))
        }
        Text(text)
    }
}

/** A card with rounded corners holding a column of content. */
@Composable
fun UIRoundedCard(content: @Composable ColumnScope.() -> Unit) {
    // The outer 16dp keeps the card off the screen's edges. The inner 16dp keeps its content off
    // the card's edge.
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(16.dp)) {
        Column(Modifier.padding(16.dp), content = content)
    }
}
