/*
 * Hand-written kotlinx.serialization serializer for GetTotalPolygonRequest with a single required
 * string element, token, at index 0. When decoding, it reads element indices until the decoder
 * reports none left, marks each decoded field in a bitmask, and rejects input that lacks token.
 * Encoding writes the same index. The descriptor, deserialize and serialize all rely on the same
 * element indices, so a field added to one must be added to all three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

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
import kotlinx.serialization.internal.throwMissingFieldException

object GetTotalPolygonRequestSerializer : KSerializer<GetTotalPolygonRequest> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.GetTotalPolygonRequest") {
            element("token", String.serializer().descriptor, isOptional = false)
        }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): GetTotalPolygonRequest {
        // decodeStructure opens the composite value (a JSON object, for example), runs the block
        // and closes it, and the block's last expression becomes the result.
        return decoder.decodeStructure(descriptor) {
            var token: String? = null
            // Bit 0 is set once token is decoded, so presence is tracked here rather than inferred
            // from token being null.
            var seen = 0

            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // DECODE_DONE means no elements remain, and every index other than 0 throws,
                    // including unknown-name markers a format may return.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        token = decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            // Every field is required
            if ((seen and 1) != 1) {
                // throwMissingFieldException names the elements whose bits are in the expected
                // mask 1 but not in seen: an empty object leaves seen at 0, so token is reported.
                throwMissingFieldException(seen, 1, descriptor)
            }

            // The non-null assertion cannot fail here, because bit 0 being set proves that token
            // was assigned.
            GetTotalPolygonRequest(token = token!!)
        }
    }

    /**
     * Writes token at index 0, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: GetTotalPolygonRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.token)
        }
    }
}
