/*
 * Hand-written serializer for OptionPayOrderOnlineRequest that declares one required string
 * element, id, at index 0. Decoding walks the element indices the decoder returns, stores id and
 * sets bit 0, rejects any other index, and raises a missing-field error when the object ends
 * without id. Encoding writes id at index 0. Adding a field means updating the descriptor, the
 * when branch, the mask values and serialize together, because each depends on the same indices.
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

object OptionPayOrderOnlineRequestSerializer : KSerializer<OptionPayOrderOnlineRequest> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.OptionPayOrderOnlineRequest") {
            element("id", String.serializer().descriptor, isOptional = false)
        }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): OptionPayOrderOnlineRequest {
        // decodeStructure wraps the block in the decoder's begin and end structure calls and
        // returns the block's last value.
        return decoder.decodeStructure(descriptor) {
            var id: String? = null
            // Bit 0 records that id was decoded, and the missing-field check below reads only this
            // mask.
            var seen = 0

            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // The loop ends only on DECODE_DONE or by throwing, because each index besides
                    // 0 raises UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            // Every field is required
            if ((seen and 1) != 1) {
                // The expected mask is 1, and the error lists any expected bit still clear in
                // seen, which can only be id.
                throwMissingFieldException(seen, 1, descriptor)
            }

            // The assertion is guaranteed to pass by the bit check just above.
            OptionPayOrderOnlineRequest(id = id!!)
        }
    }

    /**
     * Writes id as a string element at index 0.
     */
    override fun serialize(encoder: Encoder, value: OptionPayOrderOnlineRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
        }
    }
}
