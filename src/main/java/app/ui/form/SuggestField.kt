/*
 * Renders a picker made of a label, a tappable card showing the current choice, and a dropdown of
 * items anchored to that card. The caller owns the choice and passes it back in as selected; the
 * field itself keeps only whether the menu is open.
 */
package app.ui.form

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
import app.sheet.SuggestObject

/** A box titled title showing the selected item (or hint); tapping it lists items, and the one tapped goes to onPick. */
@Composable
fun SuggestField(title: String, hint: String, items: List<SuggestObject>, selected: SuggestObject?, onPick: (SuggestObject) -> Unit) {
    // Remembered across recompositions, but the menu starts closed each time the field enters
    // composition.
    var expanded by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.labelMedium)
        // The Box gives the DropdownMenu the card as its anchor, rather than the whole column.
        Box {
            OutlinedCard(Modifier.fillMaxWidth().clickable { expanded = true }) {
                Text(selected?.title ?: hint, Modifier.padding(16.dp))
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Each tap closes the menu before calling onPick. An empty items list opens a menu
                // with no entries.
                items.forEach { item ->
                    DropdownMenuItem(text = { Text(item.title) }, onClick = {
                        expanded = false
                        onPick(item)
                    })
                }
            }
        }
    }
}
