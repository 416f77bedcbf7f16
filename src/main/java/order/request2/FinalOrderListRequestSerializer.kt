/*
 * Custom KSerializer for FinalOrderListRequest with four elements. pl and pn are optional and fall
 * back to 10 and "1", while filter and token must be present. serialize omits pl and pn when they
 * equal those fallbacks unless the format encodes defaults, and it hands filter to
 * FilterOrderListRequestSerializer. deserialize records each index it sees as a bit in a mask and
 * rejects input that lacks filter or token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [FinalOrderListRequest] with default values only for pl and pn.
 */
object FinalOrderListRequestSerializer : KSerializer<FinalOrderListRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.request.FinalOrderListRequest") {
        element<Int>("pl", isOptional = true)
        element<String>("pn", isOptional = true)
        element<FilterOrderListRequest>("filter")
        element<String>("token")
    }

    override fun serialize(encoder: Encoder, value: FinalOrderListRequest) {
        encoder.encodeStructure(descriptor) {
            // Example: with encode-defaults off, pl 10 is left out, and decoding restores 10 from
            // its start value, so the round trip keeps it. pl 20 is always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.pl != 10) {
                encodeIntElement(descriptor, 0, value.pl)
            }
            // pn "1" is left out the same way. Any other page string, including "2", is written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.pn != "1") {
                encodeStringElement(descriptor, 1, value.pn)
            }
            encodeSerializableElement(descriptor, 2, FilterOrderListRequestSerializer, value.filter)
            encodeStringElement(descriptor, 3, value.token)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): FinalOrderListRequest {
        return decoder.decodeStructure(descriptor) {
            // Bits 1, 2, 4 and 8 mark indices 0 to 3 as seen. Only bits 4 and 8, for filter and
            // token, are checked after the loop.
            var bitMask = 0
            var pl = 10
            var pn = "1"
            var filter: FilterOrderListRequest? = null
            var token = ""

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        pl = decodeIntElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        pn = decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        // The nested object is decoded with the same serializer used on the way
                        // out, so its init wrapping runs again here.
                        filter = decodeSerializableElement(descriptor, 2, FilterOrderListRequestSerializer, filter)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        token = decodeStringElement(descriptor, 3)
                        bitMask = bitMask or 8
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
            // filter and token are required
            if ((bitMask and 12) != 12) {
                // Example: input with only filter and pl gives mask 5. 5 and 12 is 4, not 12, so
                // this throws and reports the element whose bit is missing, token.
                throwMissingFieldException(bitMask, 12, descriptor)
            }

            // filter!! cannot fail here, because the mask check guarantees index 2 was decoded
            // into a non-null value.
            FinalOrderListRequest(
                pl = pl,
                pn = pn,
                filter = filter!!,
                token = token
            )
        }
    }
}
