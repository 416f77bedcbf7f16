/*
 * Reads and writes InsertTicketResponse as a four-element structure whose first element is a
 * nested ticket object. Decoding accepts elements in any order, marks each arrival in a bit field
 * and builds the response only once all four bits are present. The ticket is handed to
 * InsertTicketResponseTicketSerializer, and the rest use primitive string and int calls. Encoding
 * writes the elements back in descriptor index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ticket3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object InsertTicketResponseSerializer : GeneratedSerializer<InsertTicketResponse> {
    /**
     * Element indices 0 to 3 here must match the indices used in deserialize, serialize and
     * childSerializers; none is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.support.response.InsertTicketResponse", this, 4).apply {
        addElement("ticket", false)
        addElement("message", false)
        addElement("persianMessage", false)
        addElement("status", false)
    }

    override fun deserialize(decoder: Decoder): InsertTicketResponse {
        var bitField0 = 0
        var ticket: InsertTicketResponseTicket? = null
        var message: String? = null
        var persianMessage: String? = null
        var status: Int? = null

        var input = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val decodeElementIndex = input.decodeElementIndex(descriptor)
            // -1 ends the loop; an index above 3 raises UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> shouldContinue = false
                0 -> {
                    // Delegates the nested object to the ticket serializer, passing any ticket
                    // already decoded as the previous value.
                    ticket = input.decodeSerializableElement(descriptor, 0, InsertTicketResponseTicketSerializer, ticket)
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    message = input.decodeStringElement(descriptor, 1)
                    bitField0 = bitField0 or 2
                }
                2 -> {
                    persianMessage = input.decodeStringElement(descriptor, 2)
                    bitField0 = bitField0 or 4
                }
                3 -> {
                    status = input.decodeIntElement(descriptor, 3)
                    bitField0 = bitField0 or 8
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // 15 is 0b1111, one bit per element. A payload without message leaves bitField0 at 13, so
        // the check fails and throwMissingFieldException names the absent element.
        if (15 != (bitField0 and 15)) {
            throwMissingFieldException(bitField0, 15, descriptor)
        }
        // Each local is non-null here because its bit was set only after it was assigned.
        return InsertTicketResponse(ticket!!, message!!, persianMessage!!, status!!)
    }

    /**
     * These local vals shadow the object names with the same instances; the order is ticket,
     * message, persianMessage, status.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val InsertTicketResponseTicketSerializer = InsertTicketResponseTicketSerializer
        val StringSerializer = StringSerializer
        val IntSerializer = IntSerializer
        return arrayOf(InsertTicketResponseTicketSerializer, StringSerializer, StringSerializer, IntSerializer)
    }

    /**
     * Writes every element unconditionally, in index order.
     */
    override fun serialize(encoder: Encoder, value: InsertTicketResponse) {
        val output = encoder.beginStructure(descriptor)
        val obj = InsertTicketResponse.Companion
        output.encodeSerializableElement(descriptor, 0, InsertTicketResponseTicketSerializer, value.ticket)
        output.encodeStringElement(descriptor, 1, value.message)
        output.encodeStringElement(descriptor, 2, value.persianMessage)
        output.encodeIntElement(descriptor, 3, value.status)
        output.endStructure(descriptor)
    }
}
