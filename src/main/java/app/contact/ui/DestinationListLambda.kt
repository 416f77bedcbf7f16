/*
 * Supplies the content of one lazy-list item, chosen by variant. Variants 0 and 1 cast the view
 * model to AddressScreen. They draw a ContactRow with a remembered ContactClick tagged with the
 * variant, then a 16dp spacer. Any other variant treats the item as a Question and the view model
 * as FaqScreen. It then draws highlighted rows only where the current query matches: the question
 * title, or else the first Content title and the first Content description. The variant must agree
 * with the types in items and viewModel, or the casts throw ClassCastException.
 */
package app.contact.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.AddressScreen
import app.content.Content
import app.content.Question
import faq.FaqScreen
import faq.QuestionClick
import faq.highlightMatch
import faq.renderClickableRow

// Item content for the contact lists (variants 0 and 1) and the FAQ search list (any other variant)
class DestinationListLambda(
    private val variant: Int,      // which branch
    private val items: List<Any>,
    private val viewModel: Any
) {
    /**
     * Called by the lazy list with an index that must lie within items, or items[index] throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        when (variant) {
            0 -> {
                val item = items[index]
                (viewModel as AddressScreen).run {
                    // Keyed on viewModel and item, so the same ContactClick survives recomposition
                    // and is rebuilt only when either changes.
                    val clickAction = remember(viewModel, item) { ContactClick(viewModel, item, 0) }
                    ContactRow(item, clickAction)
                }
                // The spacer follows every contact row, so consecutive rows sit 16dp apart.
                Spacer(Modifier.height(16.dp))
            }
            1 -> {
                val item = items[index]
                (viewModel as AddressScreen).run {
                    val clickAction = remember(viewModel, item) { ContactClick(viewModel, item, 1) }
                    ContactRow(item, clickAction)
                }
                Spacer(Modifier.height(16.dp))
            }
            else -> {
                val item = items[index] as Question
                (viewModel as FaqScreen).run {
                    // String.contains is case-sensitive here, so a query of "Ship" does not match
                    // "shipping".
                    val query = getViewModel().query.value
                    // The title must contain the query, so a query of "ship" matches
                    // a title of "shipping".
                    if (item.title.contains(query)) {
                        val row = highlightMatch(item.title, query)
                        // A null result draws nothing for this question, not even the divider.
                        if (row != null) {
                            // Tag 1 marks a title match; tags 2 and 3 below mark content title and
                            // description matches.
                            val clickAction = remember(
                                item,
                            ) { QuestionClick(item, 1) }
                            renderClickableRow(
                                row = row,
                                onClick = clickAction
                            )
                            Divider()
                        }
                    } else {
                        // Elements of content that are not Content are dropped before matching.
                        val subItems = item.content.filterIsInstance<Content>()
                        // Only the first matching Content is shown; later matches are ignored.
                        val firstMatch = subItems.firstOrNull { it.title.contains(query) }
                        if (firstMatch != null) {
                            val row = highlightMatch(firstMatch.title, query)
                            if (row != null) {
                                val clickAction = remember(
                                    item,
                                ) { QuestionClick(item, 2) }
                                renderClickableRow(
                                    row = row,
                                    onClick = clickAction
                                )
                                Divider()
                            }
                        }
                        // A description match is shown as well, highlighted on its title
                        val secondMatch = subItems.firstOrNull { it.description.contains(query) }
                        // This check also runs after a content title match has been drawn. So one
                        // Content whose title and description both contain the query gives two
                        // rows, tagged 2 and 3, with the same highlighted title.
                        if (secondMatch != null) {
                            val row = highlightMatch(secondMatch.title, query)
                            if (row != null) {
                                val clickAction = remember(
                                    item,
                                ) { QuestionClick(item, 3) }
                                renderClickableRow(
                                    row = row,
                                    onClick = clickAction
                                )
                                Divider()
                            }
                        }
                    }
                }
            }
        }
    }
}
