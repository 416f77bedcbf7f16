/*
 * Both composables draw the same ticket card in different variants, so a list row and its details
 * dialog differ only in the view row.
 */
package app.order

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.data.ticket.TicketsResult

// OrderScreen kind 0's ("my requests") row parts, written from the screen's calls: its requests
// are the account's tickets (ReviewViewModel's list, the tree's TicketsResult), and both parts draw
// the tree's ticket card, ReviewCardContent.

/** A ticket in the list: its card with the "مشاهده" row (variant 0); a tap opens its details. */
@Composable
fun OrderCard(order: TicketsResult) {
    // Variant 0 is the list card; OrderDetailsSheet below uses variant 1.
    Column { ReviewCardContent(order, 0) }
}

/** A ticket's details, the dialog its card opens: the same card without the "مشاهده" row. */
@Composable
fun OrderDetailsSheet(order: TicketsResult) {
    Column { ReviewCardContent(order, 1) }
}
