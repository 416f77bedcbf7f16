/*
 * One ticket reason; hasOrderNumber is a String rather than a Boolean, and tickets may be null.
 */
package app.ticket2

data class TicketReasonResult(
    val description: String,
    val hasOrderNumber: String,
    val id: String,
    val tickets: String?
)
