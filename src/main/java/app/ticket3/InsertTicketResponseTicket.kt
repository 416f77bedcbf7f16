/*
 * Ticket returned after an insert and decoded by the plugin-generated serializer. orderNumber is
 * the only field that accepts null.
 */
package app.ticket3

import kotlinx.serialization.Serializable

@Serializable
data class InsertTicketResponseTicket(
    val accountCellNumber: String,

    val accountLastName: String,

    val accountName: String,

    val description: String,

    val id: String,

    val orderNumber: String?,

    val state: String,

    val stateText: String,

    val ticketReasonDescription: String,

    val ticketReasonId: String
) {
    companion object
}
