/*
 * Fills a dropdown column with an optional search field, a gap, and then either a not-found
 * message or one menu item per option. searchText, expanded and selectedItem are state holders
 * owned by the caller; this code reads searchText and writes the other two when an option is
 * picked.
 */
package app.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

@Composable
fun ColumnScope.DropdownMenuContent(
    searchText: MutableState<String>,
    items: ArrayList<Any>,
    itemList: Ref.ObjectRef<List<DropdownOption>>,
    expanded: MutableState<Boolean>,
    selectedItem: MutableState<DropdownOption?>,
    showLabel: Boolean,
    requireSearch: Boolean,
    onItemSelected: (DropdownOption) -> Unit
) {
    // The search field appears when showLabel or requireSearch is true, so a required query
    // can always be typed.
    if (showLabel || requireSearch) {
        SearchTextField(hint = "جستجو", value = searchText, modifier = Modifier.padding(horizontal = 16.dp))
    }

    Spacer(Modifier.height(16.dp))

    // Emptiness is judged by items, while the rows below are drawn from itemList.element; an empty
    // items list shows the message even under requireSearch with no query typed.
    if (items.isEmpty()) {
        Text(
            "مورد یافت نشد",
            Modifier.padding(top = 32.dp, bottom = 16.dp).fillMaxWidth(),
            color = MaterialTheme.colorScheme.onTertiary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    } else if (!(requireSearch && searchText.value == "")) {
        // The options stay hidden until a query is typed when requireSearch is set
        itemList.element.forEach { item ->
            DropdownMenuItem(
                text = { Text(item.toString()) },
                onClick = remember(item, onItemSelected) {
                    {
                        // Selection is stored and the menu collapsed before the callback runs, so
                        // onItemSelected already sees the new selectedItem and expanded set to
                        // false; remember keyed on item and the callback reuses this lambda across
                        // recompositions.
                        selectedItem.value = item
                        expanded.value = false
                        onItemSelected(item)
                    }
                },
                modifier = Modifier.background(MaterialTheme.colorScheme.surface, RectangleShape).fillMaxWidth()
            )
        }
    }
}
