/*
 * Lets the user pick one value from a labelled list. A card shows the label and the last picked
 * text, and tapping it opens a menu. A pick stores its text, closes the menu and reports the
 * value. The shown text lives only in this composable's remembered state, so it starts empty and
 * is never set from the caller's current value.
 */
package dropdowns

import androidx.compose.foundation.clickable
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

/**
 * A choice among [items] (each a text and its value, app/contacts/TimeSlotContent.kt): the field
 * shows [label] and the chosen text; a tap lists the items, and a picked one's value goes to
 * [onItemSelected].
 */
@Composable
fun <T> DropdownField(label: String, items: List<Pair<String, T>>, onItemSelected: (T) -> Unit) {
    // Opened by a tap on the card, and closed by a pick or a dismiss.
    var expanded by remember { mutableStateOf(false) }
    // Null until the first pick, and shown as an empty line until then.
    var chosen by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        OutlinedCard(Modifier.fillMaxWidth().clickable { expanded = true }) {
            Text(label, Modifier.padding(horizontal = 12.dp, vertical = 4.dp), style = MaterialTheme.typography.labelSmall)
            Text(chosen ?: "", Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Items with duplicate texts appear as separate rows, and each row reports its own
            // value.
            items.forEach { (text, value) ->
                DropdownMenuItem(text = { Text(text) }, onClick = {
                    chosen = text
                    expanded = false
                    onItemSelected(value)
                })
            }
        }
    }
}
