/*
 * Encodes and decodes TicketReasonResponse as a four-element structure in a fixed order:
 * description, hasOrderNumber, id, tickets. Decoding reads elements in whatever order the decoder
 * reports them, records each one in a bit mask, and rejects input that lacks any element. This
 * includes tickets, which must appear even though it may be null. Encoding always writes all four.
 * The descriptor indices, the childSerializers order and the index passed to each encode and
 * decode call must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TicketReasonResponseSerializer : GeneratedSerializer<TicketReasonResponse> {
    /**
     * Element order here fixes the indices 0 to 3 used below. Reordering or renaming an element
     * changes which branch in deserialize receives each value.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.support.response.TicketReasonResponse") {
        element<String>("description")
        element<String>("hasOrderNumber")
        element<String>("id")
        element<String?>("tickets")
    }
    override fun deserialize(decoder: Decoder): TicketReasonResponse {
        val descriptor = this.descriptor
        val c: CompositeDecoder = decoder.beginStructure(descriptor)
        var description: String? = null
        var hasOrderNumber: String? = null
        var id: String? = null
        var tickets: String? = null
        var decoding = true
        // Bit i is set once element i has been read, giving 1, 2, 4 and 8.
        var seen = 0
        while (decoding) {
            val index: Int = c.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE and marks the end of the structure.
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                description = c.decodeStringElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                hasOrderNumber = c.decodeStringElement(descriptor, 1)
                seen = seen or 2
            } else if (index == 2) {
                id = c.decodeStringElement(descriptor, 2)
                seen = seen or 4
            } else if (index != 3) {
                // Any index outside 0 to 3 aborts decoding.
                throw UnknownFieldException(index)
            } else {
                // The current tickets value is passed as the previous value for the nullable
                // decode.
                tickets = c.decodeNullableSerializableElement(descriptor, 3, String.serializer(), tickets)
                seen = seen or 8
            }
        }
        c.endStructure(descriptor)
        // all four elements are required
        if ((seen and 15) != 15) {
            // For example, input holding description, id and tickets but no hasOrderNumber gives
            // seen = 1 or 4 or 8 = 13. Since 13 and 15 is 13, not 15, decoding fails here.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // These !! calls cannot fail once the mask check passes, because each of the three strings
        // was assigned a non-null value.
        return TicketReasonResponse(description!!, hasOrderNumber!!, id!!, tickets)
    }

    /**
     * The order matches the descriptor indices, and the last entry is nullable to match tickets.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable
    )

    override fun serialize(
        encoder: Encoder,
        value: TicketReasonResponse
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.description)
        output.encodeStringElement(serialDesc, 1, value.hasOrderNumber)
        output.encodeStringElement(serialDesc, 2, value.id)
        // tickets is always written, as null when absent, so output from this method passes the
        // mask check when it is decoded.
        output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.tickets)
        output.endStructure(serialDesc)
    }
}
