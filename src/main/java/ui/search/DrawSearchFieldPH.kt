/*
 * Shows a card-styled picker whose label comes from the caller's selection, with a dropdown of
 * suggestions that it opens itself. Only the open flag is local state. The selection belongs to
 * the caller and comes back in as selectedPrice, so the label changes only after the caller
 * updates it from onSelect.
 */
package ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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

/**
 * A picker of suggestions with a placeholder: it shows the selected suggestion's title (else
 * initialValue, else the hint) and, tapped, lists the suggestions; picking one hands it on.
 */
@Composable
fun DrawSearchFieldPH(
    initialValue: String,
    hint: String,
    suggestions: List<SuggestObject>,
    selectedPrice: SuggestObject?,
    onSelect: (SuggestObject) -> Unit,
) {
    // remember keeps the flag across recompositions, and it resets to closed if this call leaves
    // the composition.
    var open by remember { mutableStateOf(false) }
    // The Box anchors the dropdown to the card's position.
    Box(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        OutlinedCard(Modifier.fillMaxWidth().clickable { open = true }) {
            // With selectedPrice null and initialValue "" the hint shows; with initialValue "x"
            // the text x shows; a selection's title takes precedence over both.
            Text(selectedPrice?.title ?: initialValue.ifEmpty { hint }, Modifier.padding(16.dp))
        }
        // Both dismissing and picking close the menu, and a pick closes it before onSelect runs.
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            suggestions.forEach { suggestion ->
                DropdownMenuItem(text = { Text(suggestion.title) }, onClick = {
                    open = false
                    onSelect(suggestion)
                })
            }
        }
    }
}
