/*
 * Wraps Material's TabRow; the caller owns the selection and must update selectedIndex from
 * onSelect for the mark to move.
 */
package ui.input

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A row of tabs named by items; the one at selectedIndex is marked, tapping one gives its index. */
@Composable
fun TabSelector(items: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    TabRow(selectedTabIndex = selectedIndex) {
        // Tabs follow the list's order, so index 0 is the first item.
        items.forEachIndexed { index, item ->
            Tab(selected = index == selectedIndex, onClick = { onSelect(index) }, text = { Text(item) })
        }
    }
}
