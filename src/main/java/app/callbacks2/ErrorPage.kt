/*
 * Ticket effect carrying an error message with its related state event.
 */
package app.callbacks2

data class ErrorPage(
    val message: String,
    val event: StateBase,
) : TicketEffect()
