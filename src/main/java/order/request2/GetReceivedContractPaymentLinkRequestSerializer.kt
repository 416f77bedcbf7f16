/*
 * Custom KSerializer for GetReceivedContractPaymentLinkRequest with two required string elements,
 * trackNumbe at index 0 and token at index 1. serialize writes both in index order. deserialize
 * accepts them in whatever order the decoder yields them, marks each in a bit mask, and throws if
 * either is absent, so neither placeholder start value is ever returned.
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
 * Serializer for [GetReceivedContractPaymentLinkRequest].
 */
object GetReceivedContractPaymentLinkRequestSerializer : KSerializer<GetReceivedContractPaymentLinkRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.request.GetReceivedContractPaymentLinkRequest") {
        // The element name trackNumbe is the key used in the encoded form, so renaming it here
        // changes what is written and what is accepted on input.
        element<String>("trackNumbe")
        element<String>("token")
    }

    override fun serialize(encoder: Encoder, value: GetReceivedContractPaymentLinkRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.trackNumbe)
            // Both fields are always written with no default check, since neither has a fallback
            // value.
            encodeStringElement(descriptor, 1, value.token)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): GetReceivedContractPaymentLinkRequest {
        return decoder.decodeStructure(descriptor) {
            var bitMask = 0
            var trackNumbe = ""
            var token = ""
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        // Bit 1 records trackNumbe and bit 2 records token, so a complete input
                        // reaches mask 3.
                        trackNumbe = decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        token = decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
            // both fields are required
            if ((bitMask and 3) != 3) {
                // Example: input with only token gives mask 2. 2 and 3 is 2, not 3, so this throws
                // and reports trackNumbe as missing.
                throwMissingFieldException(bitMask, 3, descriptor)
            }
            // Both strings are known to have been decoded once the mask check passes, so the
            // constructor receives values from the input.
            GetReceivedContractPaymentLinkRequest(trackNumbe = trackNumbe, token = token)
        }
    }
}
