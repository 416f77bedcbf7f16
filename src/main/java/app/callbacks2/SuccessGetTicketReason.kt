/*
 * Ticket effect carrying a loaded ticket-reason result, whose response stays reassignable.
 */
package app.callbacks2

import app.ticket2.GetTicketReasonResult

data class SuccessGetTicketReason(
    var response: GetTicketReasonResult,
) : TicketEffect()
