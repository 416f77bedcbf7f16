/*
 * Ticket creation response: the created ticket, two messages and BaseResponse's overridden status.
 */
package app.ticket3

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class InsertTicketResponse(
    val ticket: InsertTicketResponseTicket,
    val message : String,
    val persianMessage : String,

    override val status: Int,
): BaseResponse()
