/*
 * Ticket reason list response: a string count, the reasons, two messages and BaseResponse's
 * status.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ticket3

import apimodel.BaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
data class GetTicketReasonResponse(
    val count: String,
    val ticketReasons: List<TicketReasonResponse>,
    val message: String,
    val persianMessage: String,
    override val status: Int
): BaseResponse(){
    companion object {
        /**
         * Serializers indexed by element position; null for primitive elements, slot 1 serializes
         * a list of TicketReasonResponseSerializer items.
         */
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(null, ArrayListSerializer(TicketReasonResponseSerializer), null, null, null)
    }
}
