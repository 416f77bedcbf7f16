/*
 * A custom serializer for ResponseTicketResponse with six elements. deserialize collects elements
 * by the index the decoder reports, marks each one in a six-bit mask, and constructs the object
 * only when all six are present; serialize writes them back in index order 0 to 5. The descriptor
 * declares id and ticketId as nullable but not optional, so deserialize demands their keys even
 * though their values may be null. Unlike the other serializers here, it builds its nullable
 * String serializer inline and does not read a companion array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object ResponseTicketResponseSerializer : GeneratedSerializer<ResponseTicketResponse> {
    override fun deserialize(decoder: Decoder): ResponseTicketResponse {
        return decoder.decodeStructure(descriptor) {
            // Bits 1, 2, 4, 8, 0x10 and 0x20 stand for indices 0 to 5; all six together make 63.
            var seen = 0
            var id: String? = null
            var description: String? = null
            var ticketId: String? = null
            var stateTitle: String? = null
            var registerDate: String? = null
            var registerTime: String? = null
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        // A null in the input decodes to null but still sets bit 1, so an explicit
                        // null counts as present.
                        id = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            id
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        description = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    2 -> {
                        // Same rule as id: ticketId may decode to null, yet its bit must still be
                        // set.
                        ticketId = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            ticketId
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        stateTitle = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }

                    4 -> {
                        registerDate = decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }

                    5 -> {
                        registerTime = decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }

                    else -> {
                        // Indices outside 0..5 end decoding with this exception.
                        throw UnknownFieldException(i)
                    }
                }
            }
            // every property is required, the nullable ones too
            if ((seen and 63) != 63) {
                // Example: if registerTime never appears, seen is 31, and 31 and 63 is 31, not 63,
                // so decoding stops here.
                throwMissingFieldException(seen, 63, descriptor)
            }
            // id and ticketId pass through as they are, possibly null; the other four are non-null
            // after the mask check.
            ResponseTicketResponse(
                id,
                description!!,
                ticketId,
                stateTitle!!,
                registerDate!!,
                registerTime!!
            )

        }
    }

    override fun serialize(encoder: Encoder, value: ResponseTicketResponse) {
        encoder.encodeStructure(descriptor) {
            // Nulls are handed to the nullable String serializer rather than skipped here, so how
            // a null is written is up to the encoder.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            encodeStringElement(descriptor, 1, value.description)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.ticketId)
            encodeStringElement(descriptor, 3, value.stateTitle)
            encodeStringElement(descriptor, 4, value.registerDate)
            encodeStringElement(descriptor, 5, value.registerTime)

        }
    }

    /**
     * Returns one serializer per index, matching the descriptor: nullable at 0 and 2, plain String
     * elsewhere.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable, String.serializer(),
            String.serializer().nullable,
            String.serializer(), String.serializer(), String.serializer()
        )
    }

    /**
     * The element order here defines the indices used by both deserialize and serialize; moving an
     * entry would send values to the wrong property.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.myRequest.response.ResponseTicketResponse") {
        element("id", String.serializer().nullable.descriptor, listOf(), isOptional = false)
        element("description", String.serializer().descriptor, listOf(), isOptional = false)
        element("ticketId", String.serializer().nullable.descriptor, listOf(), isOptional = false)
        element("stateTitle", String.serializer().descriptor, listOf(), isOptional = false)
        element("registerDate", String.serializer().descriptor, listOf(), isOptional = false)
        element("registerTime", String.serializer().descriptor, listOf(), isOptional = false)
    }

}
