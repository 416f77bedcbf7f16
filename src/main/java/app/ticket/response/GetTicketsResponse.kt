/*
 * Holds a ticket-list reply of two messages, a status and the tickets; the companion keeps the one
 * list serializer the custom serializer reads by index.
 */
package app.ticket.response

import apimodel.BaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetTicketsResponseSerializer::class)
data class GetTicketsResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val tickets: List<TicketsResponse>
) : BaseResponse() {
    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null,null,null, ListSerializer(TicketsResponseSerializer))
    }
}
