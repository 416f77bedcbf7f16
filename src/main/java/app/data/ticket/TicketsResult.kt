/*
 * Ticket record that carries its replies as ResponseTicketResult entries.
 */
package app.data.ticket

import app.model.Identifiable
import java.util.ArrayList

/**
 * id overrides the Identifiable member and is non-null. responses is a mutable
 * java.util.ArrayList, so every holder of the same instance sees its changes.
 */
data class TicketsResult(
    override val id: String,
    val subject: String?,
    val registerDate: String,
    val registerTime: String,
    val description: String?,
    val orderNumber: String?,
    val ticketReasonId: String,
    val ticketReasonDescription: String,
    val accountName: String,
    val accountLastName: String,
    val accountCellNumber: String,
    val state: String,
    val stateText: String,
    val fromDate: String?,
    val toDate: String?,
    val stateTitle: String,
    val responses: ArrayList<ResponseTicketResult>,
) : Identifiable
