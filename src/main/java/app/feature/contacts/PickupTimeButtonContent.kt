/*
 * Draws the label of the pickup-time button in OrderDetailScreen: an icon above a text, centred in
 * a column. The enabled flag given at construction only sets alpha, 1.0 when true and 0.3 when
 * false, on both the error-tinted icon and the secondary-coloured text. It does not block clicks;
 * the enclosing TextButton's own enabled flag does that.
 */
package app.feature.contacts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.PickupTimeIcon

internal class PickupTimeButtonContent(
    private val enabled: Boolean
) {
    @Composable
    fun invoke(rowScope: RowScope) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // contentDescription is null, so the text below is the only label.
            Icon(
                imageVector = PickupTimeIcon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.error.copy(alpha = if (enabled) 1.0f else 0.3f)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "تغییر زمان جمع\u200Cآوری",
                color = MaterialTheme.colorScheme.secondary.copy(alpha = if (enabled) 1.0f else 0.3f),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
