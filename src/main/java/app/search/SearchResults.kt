/*
 * Lists the FAQ screen's matching questions in a lazy column, where tapping a row opens that
 * question, or shows a not-found message when nothing matched.
 */
package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.Question
import faq.FaqScreen
import faq.openFaqTitle

/**
 * The FAQ screen's search results: the questions its view model found, each opening its title, or
 * the not-found text when none matched.
 */
@Composable
fun SearchResults(screen: FaqScreen) {
    // eventBuffer may hold other kinds of item; filterIsInstance keeps only Questions, so a buffer
    // with no Question shows the empty text.
    val results = screen.getViewModel().eventBuffer.filterIsInstance<Question>()
    if (results.isEmpty()) Text("موردی یافت نشد", Modifier.padding(16.dp)) else {
        LazyColumn(Modifier.fillMaxSize()) {
            items(results) { item ->
                Text(item.title, Modifier.fillMaxWidth().clickable { openFaqTitle(item) }.padding(16.dp))
                // A divider follows every row, the last one included.
                HorizontalDivider()
            }
        }
    }
}
