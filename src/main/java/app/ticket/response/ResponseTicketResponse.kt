/*
 * Data for one reply on a ticket: id and ticketId may be null, and the other four text fields may
 * not.
 */
package app.ticket.response

import kotlinx.serialization.Serializable

@Serializable(with = ResponseTicketResponseSerializer::class)
data class ResponseTicketResponse(
    val id: String?,
    val description: String,
    val ticketId: String?,
    val stateTitle: String,
    val registerDate: String,
    val registerTime: String
)
