/*
 * Shows a radio button and its text in a vertically centered row, and tapping the row or the
 * button calls onClick. The modifier argument applies only to the text, while the row always gets
 * just the clickable.
 */
package option

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** One choice of a group: its text beside a radio button; a tap on either picks it. */
@Composable
fun SelectableOption(text: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(modifier = Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = text, modifier = modifier)
    }
}
