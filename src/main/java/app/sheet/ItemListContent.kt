/*
 * Stacks one full-width, flat, clickable card per pair in items in a centred column and lets
 * ItemRow draw each card's inside. Tapping a card stores its pair in selectedState and sets
 * expandedState to false.
 */
package app.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ItemListContent(
    modifier: Modifier,
    items: List<Pair<String, String>>,
    selectedState: MutableState<Pair<String, String>?>,
    expandedState: MutableState<Boolean>,
    title: String,
    options: List<String>,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items.forEachIndexed { i, item ->
            ClickableCard(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.surface,
                onClick = remember(item) {
                    {
                        // The lambda is remembered keyed only on item, so a card keeps the same
                        // handler across recompositions until its pair changes.
                        selectedState.value = item
                        expandedState.value = false
                    }
                },
                elevation = 0.dp
            ) {
                // ItemRow receives the card's index and the same two state holders that the click
                // handler writes.
                ItemRow(title, item, options, content, i, selectedState, expandedState)
            }
        }

    }
}
