/*
 * Shows a titled, clickable outlined card holding the chosen text or the hint, with a dropdown of
 * data's titles beneath it. Picking an item closes the menu and reports that item.
 */
package app.combobox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ComboBoxItem

/**
 * A box titled title that shows text (or hint while text is empty); tapping it lists data, and
 * the item tapped goes to onClicked. order and selected are what the caller may mark; null marks
 * nothing.
 */
@Composable
fun AppComboBox(
    hint: String,
    title: String,
    data: List<ComboBoxItem>,
    order: Int?,
    selected: ComboBoxItem?,
    text: String,
    onClicked: (ComboBoxItem?) -> Unit,
) {
    // Menu visibility lives in remember, so it resets when this leaves composition and is not kept
    // across configuration changes.
    var expanded by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.labelMedium)
        Box {
            OutlinedCard(Modifier.fillMaxWidth().clickable { expanded = true }) {
                // ifEmpty shows hint only for an empty text; a text of spaces is shown as it is.
                Text(text.ifEmpty { hint }, Modifier.padding(16.dp))
            }
            // Tapping outside closes the menu without calling onClicked. Every item passes itself,
            // so onClicked only receives a non-null item from here.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                data.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(item.title) },
                        onClick = {
                            expanded = false
                            onClicked(item)
                        },
                    )
                }
            }
        }
    }
}
