/*
 * Builds the FAQ search results' rows. highlightMatch cuts an excerpt around the query's first
 * occurrence with the match styled, and returns null when the text has no match.
 * renderClickableRow lays out that excerpt with a trailing arrow. QuestionClick, used as the row's
 * click, opens the found question.
 */
package faq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.content.Question
import app.generated.resources.Res
import app.generated.resources.ic_arrow
import org.jetbrains.compose.resources.painterResource

// The FAQ search rows (DestinationListLambda's search branch). highlightMatch and
// renderClickableRow do what app.checkout2's WorkUtilsKt.buildHighlight and
// FavoriteComposables.renderClickableRow do; those files stay out of the build.

/**
 * Opens a question found by the search; kind says where the query matched (1 its title, 2 an
 * entry's title, 3 an entry's answer).
 */
class QuestionClick(private val item: Question, private val kind: Int) : () -> Unit {
    /**
     * kind is not read, so every kind opens the same question through openFaqTitle.
     */
    override fun invoke() = openFaqTitle(item)
}

/**
 * The query's first match in text, bold in the primary colour, with up to 10 characters before and
 * 40 after it; null when there is no match.
 */
@Composable
fun highlightMatch(text: String, query: String): AnnotatedString? {
    // The search is case-sensitive; an empty query matches at 0, giving an empty bold span and up
    // to 40 following characters.
    val start = text.indexOf(query)
    if (start == -1) return null
    // Example: with start 25, query length 4 and text length 50, the excerpt runs from 15 to 50,
    // because 69 is capped at 50.
    val contextStart = (start - 10).coerceAtLeast(0)
    val contextEnd = (start + query.length + 40).coerceAtMost(text.length)
    return buildAnnotatedString {
        append(text.substring(contextStart, start))
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)) {
            append(text.substring(start, start + query.length))
        }
        append(text.substring(start + query.length, contextEnd))
    }
}

/** One search row: the text, then the arrow at the row's far end; the whole row is clickable. */
@Composable
fun renderClickableRow(row: AnnotatedString, onClick: () -> Unit) {
    // The padding comes before clickable, so the 16 dp margin lies outside the touch area.
    Row(modifier = Modifier.fillMaxWidth(1f).padding(16.dp).clickable { onClick() }) {
        Text(text = row, modifier = Modifier)
        // The weight fills the row's free space, which pushes the arrow to the end.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(Res.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier.rotate(90f),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
