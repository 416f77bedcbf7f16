/*
 * Draws one full-width row with a "label: " prefix in the theme's onTertiary colour, followed by
 * the value.
 */
package app.ui.label

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A row of a card: the label, then its value (nothing when the value is missing) in valueColor. */
@Composable
fun LabeledValue(label: String, value: String?, valueColor: Color = MaterialTheme.colorScheme.onPrimary) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text("$label: ", color = MaterialTheme.colorScheme.onTertiary)
        // orEmpty keeps the label visible with blank text beside it. The default valueColor is
        // read from the current theme at each call.
        Text(value.orEmpty(), color = valueColor)
    }
}
