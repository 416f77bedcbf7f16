/*
 * Describes one ticket with its account, reason, state, optional subject, description, order
 * number and date range, plus the replies posted on it. Only the replies slot of the companion
 * array holds a serializer; the other sixteen slots are null because TicketsResponseSerializer
 * uses String serializers directly.
 */
package app.ticket.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = TicketsResponseSerializer::class)
data class TicketsResponse(
    val id: String,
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
    val responses: List<ResponseTicketResponse>
) {
    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(
                null,null,null,null,null,
                null,null,null,null,null,
                null,null,null,null,null,null,
                ListSerializer(ResponseTicketResponseSerializer)
            )
    }
}
