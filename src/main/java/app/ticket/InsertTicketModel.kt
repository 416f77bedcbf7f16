/*
 * Holds a ticket's description and reason id; @Keep retains the class when code is shrunk.
 */
package app.ticket

import androidx.annotation.Keep

@Keep
data class InsertTicketModel(
     val description: String,
     val ticketReasonId: String
)
