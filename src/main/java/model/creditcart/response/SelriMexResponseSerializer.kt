/*
 * Converts SelriMexResponse to and from kotlinx.serialization formats using a four-element
 * descriptor: bankUrl, message, persianMessage and status. Decoding records each received index as
 * a mask bit and passes the mask to the class's secondary constructor, which rejects input that
 * lacks any element. Encoding writes the four elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.creditcart.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

object SelriMexResponseSerializer : GeneratedSerializer<SelriMexResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.creditCart.response.SelriMexResponse") {
            element("bankUrl", String.serializer().descriptor)
            element("message", String.serializer().descriptor)
            element("persianMessage", String.serializer().descriptor)
            element("status", Int.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: SelriMexResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.bankUrl)
            encodeStringElement(descriptor, 1, value.message)
            encodeStringElement(descriptor, 2, value.persianMessage)
            encodeIntElement(descriptor, 3, value.status)
        }
    }

    override fun deserialize(decoder: Decoder): SelriMexResponse {
        return decoder.decodeStructure(descriptor) {
            var bitMask0 = 0
            var local0: String? = null
            var local1: String? = null
            var local2: String? = null
            // local3 starts at 0, so the local3!! below cannot throw; an absent status is caught
            // by the constructor's mask check, because bit 0x8 stays unset.
            var local3: Int? = 0
            cLoop@ while (true) {
                when (val idx = decodeElementIndex(descriptor)) {
                    // The loop stops only when the decoder reports DECODE_DONE; any index outside
                    // 0..3 throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@cLoop
                    0 -> {
                        local0 = decodeStringElement(descriptor, idx)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        local1 = decodeStringElement(descriptor, idx)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        local2 = decodeStringElement(descriptor, idx)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        local3 = decodeIntElement(descriptor, idx)
                        bitMask0 = bitMask0 or 0x8
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
            // The secondary constructor takes status second, so local3 (index 3) comes before the
            // three strings. For example, a full input gives mask 0xf = 15 and passes the check.
            SelriMexResponse(bitMask0, local3!!, local0, local1, local2)
        }
    }

    /**
     * Serializers are listed in descriptor order: three strings, then Int for status.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer()
    )
}
