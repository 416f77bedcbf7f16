/*
 * Adapts TabSelector from indices to titles; a selected title that is not in the list marks the
 * first tab.
 */
package ui.helpers

import androidx.compose.runtime.Composable
import ui.input.TabSelector

/** A row of tabs by title ([selected] is the picked one's), handing the picked title on. */
@Composable
fun showTopBar(titles: List<String>, selected: String, onSelect: (String) -> Unit) {
    TabSelector(titles, titles.indexOf(selected).coerceAtLeast(0)) { onSelect(titles[it]) }
}
