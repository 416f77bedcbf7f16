package faq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.Question

/**
 * Opens a question found by the FAQ search (DestinationListLambda's search rows); kind says where
 * the query matched (1 its title, 2 an entry's title, 3 an entry's answer).
 */
class QuestionClick(private val item: Question, private val kind: Int) : () -> Unit {
    override fun invoke() = openFaqTitle(item)
}

/** text with the query's first occurrence in bold, or null when the query is empty or not in text. */
fun highlightMatch(text: String, query: String): AnnotatedString? {
    val start = text.indexOf(query)
    if (query.isEmpty() || start < 0) return null
    return buildAnnotatedString {
        append(text)
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + query.length)
    }
}

/** One search row: the highlighted text, the whole row clickable. */
@Composable
fun renderClickableRow(row: AnnotatedString, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(row)
    }
}
