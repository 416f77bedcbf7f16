/*
 * Ticket effect carrying an insert-ticket result, whose response stays reassignable.
 */
package app.callbacks2

import app.ticket2.InsertTicketResult

data class SuccessInsertTicket(
    var response: InsertTicketResult,
) : TicketEffect()
