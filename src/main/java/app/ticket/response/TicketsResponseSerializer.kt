/*
 * A custom serializer for TicketsResponse with seventeen elements, the last being a list of
 * ResponseTicketResponse decoded through its own serializer. deserialize gathers elements in
 * whatever order the decoder reports their indices, ORs one bit per index into a 17-bit mask, and
 * constructs the object only when the mask is full; serialize writes all seventeen in index order.
 * The reply list serializer comes from companion slot 16 of TicketsResponse in deserialize,
 * serialize and childSerializers, while the descriptor builds its own ListSerializer for the
 * element descriptor. The file suppression opens the library's internal throwMissingFieldException
 * to this code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object TicketsResponseSerializer : GeneratedSerializer<TicketsResponse> {
    override fun deserialize(decoder: Decoder): TicketsResponse {
        return decoder.decodeStructure(descriptor) {
            // Index n sets bit 1 shl n, from 1 for id up to 0x10000 for responses; a complete read
            // gives 0x1ffff, which is 131071.
            var seen = 0
            // Every local starts null; non-null properties are later unwrapped with !!, so a local
            // still null would mean its bit was never set.
            var id: String? = null
            var subject: String? = null
            var registerDate: String? = null
            var registerTime: String? = null
            var description: String? = null
            var orderNumber: String? = null
            var ticketReasonId: String? = null
            var ticketReasonDescription: String? = null
            var accountName: String? = null
            var accountLastName: String? = null
            var accountCellNumber: String? = null
            var state: String? = null
            var stateText: String? = null
            var fromDate: String? = null
            var toDate: String? = null
            var stateTitle: String? = null
            var responses: List<ResponseTicketResponse>? = null
            // Runs until DECODE_DONE; a repeated key overwrites its local and sets the same bit
            // again without error.
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    // subject may be null as a value but is required as a key: a null in the input
                    // still sets bit 2.
                    1 -> {
                        subject = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            subject
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        registerDate = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }

                    3 -> {
                        registerTime = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }

                    // description, orderNumber, fromDate and toDate follow the same pattern as
                    // subject: the value may be null, and the bit is set regardless.
                    4 -> {
                        description = decodeNullableSerializableElement(
                            descriptor,
                            4,
                            String.serializer(),
                            description
                        )
                        seen = seen or 0x10
                    }

                    5 -> {
                        orderNumber = decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            orderNumber
                        )
                        seen = seen or 0x20
                    }

                    // Indices 6 to 12 are plain required strings, each setting the next bit from
                    // 0x40 to 0x1000.
                    6 -> {
                        ticketReasonId = decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }

                    7 -> {
                        ticketReasonDescription = decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }

                    8 -> {
                        accountName = decodeStringElement(descriptor, 8)
                        seen = seen or 0x100
                    }

                    9 -> {
                        accountLastName = decodeStringElement(descriptor, 9)
                        seen = seen or 0x200
                    }

                    10 -> {
                        accountCellNumber = decodeStringElement(descriptor, 10)
                        seen = seen or 0x400
                    }

                    11 -> {
                        state = decodeStringElement(descriptor, 11)
                        seen = seen or 0x800
                    }

                    12 -> {
                        stateText = decodeStringElement(descriptor, 12)
                        seen = seen or 0x1000
                    }

                    // Like the other nullable elements, the date range bounds pass the earlier
                    // value for this index back in as the previous value.
                    13 -> {
                        fromDate = decodeNullableSerializableElement(
                            descriptor,
                            13,
                            String.serializer(),
                            fromDate
                        )
                        seen = seen or 0x2000
                    }

                    14 -> {
                        toDate = decodeNullableSerializableElement(
                            descriptor,
                            14,
                            String.serializer(),
                            toDate
                        )
                        seen = seen or 0x4000
                    }

                    // stateTitle is required and non-null; bit 0x8000 is the last string bit.
                    15 -> {
                        stateTitle = decodeStringElement(descriptor, 15)
                        seen = seen or 0x8000
                    }

                    16 -> {
                        // Decodes each reply with ResponseTicketResponseSerializer through the
                        // list serializer in companion slot 16; the unchecked cast narrows that
                        // slot's star-projected type, and an error raised for any reply ends this
                        // decode as well.
                        responses = decodeSerializableElement(
                            descriptor,
                            16,
                            TicketsResponse.childSerializers[16] as KSerializer<List<ResponseTicketResponse>>,
                            responses
                        )
                        // After this line, bit 16 shows the reply list was read, even if the list
                        // was empty.
                        seen = seen or 0x10000
                    }

                    else -> {
                        // Any index outside 0..16 aborts with this exception.
                        throw UnknownFieldException(i)
                    }
                }
            }
            // every property is required, the nullable ones too
            if ((seen and 0x1ffff) != 0x1ffff) {
                // Example: input lacking toDate leaves bit 0x4000 clear, so seen is 0x1bfff and
                // the check fails; an empty object leaves seen at 0 and also fails.
                throwMissingFieldException(seen, 0x1ffff, descriptor)
            }
            // Arguments follow constructor order; the five nullable strings pass through
            // unchanged, and the mask check ensures every local unwrapped with !! has been
            // assigned.
            TicketsResponse(
                id!!,
                subject,
                registerDate!!,
                registerTime!!,
                description,
                orderNumber,
                ticketReasonId!!,
                ticketReasonDescription!!,
                accountName!!,
                accountLastName!!,
                accountCellNumber!!,
                state!!,
                stateText!!,
                fromDate,
                toDate,
                stateTitle!!,
                responses!!
            )

        }
    }

    /**
     * Writes elements strictly in index order 0 to 16, which matches the descriptor; nullable
     * values go through the nullable String serializer, so the encoder decides how a null is
     * written.
     */
    override fun serialize(encoder: Encoder, value: TicketsResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.subject)
            encodeStringElement(descriptor, 2, value.registerDate)
            encodeStringElement(descriptor, 3, value.registerTime)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.description)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.orderNumber)
            encodeStringElement(descriptor, 6, value.ticketReasonId)
            encodeStringElement(descriptor, 7, value.ticketReasonDescription)
            encodeStringElement(descriptor, 8, value.accountName)
            encodeStringElement(descriptor, 9, value.accountLastName)
            encodeStringElement(descriptor, 10, value.accountCellNumber)
            encodeStringElement(descriptor, 11, value.state)
            encodeStringElement(descriptor, 12, value.stateText)
            encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.fromDate)
            encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.toDate)
            encodeStringElement(descriptor, 15, value.stateTitle)
            // An empty responses list is still written as an element; on the way back in, only a
            // missing key fails.
            encodeSerializableElement(
                descriptor,
                16,
                TicketsResponse.childSerializers[16] as KSerializer<List<ResponseTicketResponse>>,
                value.responses
            )
        }
    }

    /**
     * Returns one serializer per index in descriptor order: nullable at 1, 4, 5, 13 and 14, the
     * reply list at 16 and plain String elsewhere; the !! assumes companion slot 16 is set.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), String.serializer().nullable,
            String.serializer(),
            String.serializer(), String.serializer().nullable, String.serializer().nullable,
            String.serializer(),
            String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            String.serializer(),
            String.serializer().nullable, String.serializer().nullable, String.serializer(),
            TicketsResponse.childSerializers[16]!!
        )
    }

    /**
     * Element positions here are the indices decoded and encoded above; reordering or inserting an
     * entry would shift every later index and the mask bits tied to them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.myRequest.response.TicketsResponse") {
        element("id", String.serializer().descriptor, listOf(), isOptional = false)
        element("subject", String.serializer().nullable.descriptor, listOf(), isOptional = false)
        element("registerDate", String.serializer().descriptor, listOf(), isOptional = false)
        element("registerTime", String.serializer().descriptor, listOf(), isOptional = false)
        element("description", String.serializer().nullable.descriptor, listOf(), isOptional = false)
        element("orderNumber", String.serializer().nullable.descriptor, listOf(), isOptional = false)
        element("ticketReasonId", String.serializer().descriptor, listOf(), isOptional = false)
        element("ticketReasonDescription", String.serializer().descriptor, listOf(), isOptional = false)
        element("accountName", String.serializer().descriptor, listOf(), isOptional = false)
        element("accountLastName", String.serializer().descriptor, listOf(), isOptional = false)
        element("accountCellNumber", String.serializer().descriptor, listOf(), isOptional = false)
        element("state", String.serializer().descriptor, listOf(), isOptional = false)
        element("stateText", String.serializer().descriptor, listOf(), isOptional = false)
        element("fromDate", String.serializer().nullable.descriptor, listOf(), isOptional = false)
        element("toDate", String.serializer().nullable.descriptor, listOf(), isOptional = false)
        element("stateTitle", String.serializer().descriptor, listOf(), isOptional = false)
        // This builds a separate ListSerializer over the same element serializer as companion slot
        // 16, so both describe a list of ResponseTicketResponse.
        element("responses", ListSerializer(ResponseTicketResponseSerializer).descriptor, listOf(), isOptional = false)
    }

}
