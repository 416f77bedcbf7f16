/*
 * Ticket reason list whose count is kept as a String beside a mutable ArrayList.
 */
package app.ticket2

data class GetTicketReasonResult(
    val count: String,
    val ticketReasons: ArrayList<TicketReasonResult>
)
