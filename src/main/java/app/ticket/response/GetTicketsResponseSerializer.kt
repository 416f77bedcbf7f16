/*
 * A hand-written kotlinx.serialization serializer for GetTicketsResponse. deserialize reads
 * elements in whatever order the decoder reports their indices, records each one in a bitmask, and
 * builds the object only once all four bits are set; serialize writes the four elements in index
 * order. Both paths and childSerializers take the tickets list serializer from slot 3 of the
 * companion array, and the descriptor's element order fixes which index means which property. The
 * file suppression lets this code call the library's internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GetTicketsResponseSerializer : GeneratedSerializer<GetTicketsResponse> {
    override fun deserialize(decoder: Decoder): GetTicketsResponse {
        return decoder.decodeStructure(descriptor) {
            // Bit n is set once element n is decoded: 1 for message, 2 for persianMessage, 4 for
            // status and 8 for tickets.
            var seen = 0
            var message: String? = null
            var persianMessage: String? = null
            var status: Int? = null
            var tickets: List<TicketsResponse>? = null
            // Loops until the decoder reports DECODE_DONE; a key repeated in the input overwrites
            // the earlier value and sets the same bit again.
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }

                    0 -> {
                        message = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        persianMessage = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    2 -> {
                        status = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }

                    3 -> {
                        // The value from an earlier occurrence of index 3 is passed in as the
                        // previous value, or null on the first occurrence; the cast is needed
                        // because the companion array is typed with a star projection.
                        tickets = decodeSerializableElement(
                            descriptor,
                            3,
                            GetTicketsResponse.childSerializers[3] as KSerializer<List<TicketsResponse>>,
                            tickets
                        )
                        seen = seen or 8
                    }

                    else -> {
                        // Any index other than DECODE_DONE and 0..3 aborts decoding.
                        throw UnknownFieldException(i)
                    }
                }
            }
            // every property is required
            if ((seen and 15) != 15) {
                // Example: input without tickets leaves seen = 1 or 2 or 4 = 7, and 7 and 15 = 7,
                // not 15, so the exception is thrown with the missing bit.
                throwMissingFieldException(seen, 15, descriptor)
            }
            // The mask check guarantees that each local was assigned, so none of the !! here can
            // meet a null.
            GetTicketsResponse(message!!, persianMessage!!, status!!, tickets!!)

        }
    }

    override fun serialize(encoder: Encoder, value: GetTicketsResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.message)
            encodeStringElement(descriptor, 1, value.persianMessage)
            encodeIntElement(descriptor, 2, value.status)
            encodeSerializableElement(
                descriptor,
                3,
                GetTicketsResponse.childSerializers[3] as KSerializer<List<TicketsResponse>>,
                value.tickets
            )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            GetTicketsResponse.childSerializers[3]!!
        )
    }

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.myRequest.response.GetTicketsResponse") {
        element("message", String.serializer().descriptor, listOf(), isOptional = false)
        element("persianMessage", String.serializer().descriptor, listOf(), isOptional = false)
        element("status", Int.serializer().descriptor, listOf(), isOptional = false)
        element("tickets", ListSerializer(TicketsResponseSerializer).descriptor, listOf(), isOptional = false)
    }

}
