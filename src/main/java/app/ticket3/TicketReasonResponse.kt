/*
 * Ticket reason record that TicketReasonResponseSerializer encodes and decodes; only tickets
 * accepts null.
 */
package app.ticket3

import kotlinx.serialization.Serializable

@Serializable(with = TicketReasonResponseSerializer::class)
data class TicketReasonResponse(
    val description: String,

    val hasOrderNumber: String,

    val id: String,

    val tickets: String?
) {
    companion object
}
