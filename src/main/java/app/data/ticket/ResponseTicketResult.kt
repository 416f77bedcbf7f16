/*
 * One entry of TicketsResult.responses; id and ticketId may be null.
 */
package app.data.ticket

data class ResponseTicketResult(
    val id: String?,
    val description: String,
    val ticketId: String?,
    val stateTitle: String,
    val registerDate: String,
    val registerTime: String,
)
