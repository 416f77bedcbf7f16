/*
 * Hand-written serializer for InsertDraftOrderRequest, with two required elements: order at index
 * 0, a nested DraftOrderRequest handled by that type's own serializer, and token at index 1, a
 * string. deserialize accepts the elements in any order, sets one bitmask bit per field and throws
 * if either is missing, and serialize emits order first, then token. The indices used in the
 * descriptor, in the when branches and in the encode calls must agree.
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

object InsertDraftOrderRequestSerializer : KSerializer<InsertDraftOrderRequest> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.InsertDraftOrderRequest") {
            // The element's position gives its index: order is 0 and token is 1, the numbers that
            // deserialize and serialize switch on.
            element("order", DraftOrderRequest.serializer().descriptor, isOptional = false)
            element("token", String.serializer().descriptor, isOptional = false)
        }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): InsertDraftOrderRequest {
        return decoder.decodeStructure(descriptor) {
            // Both fields start as null, and the seen mask, not these values, decides whether each
            // was present.
            var order: DraftOrderRequest? = null
            var token: String? = null
            // Bit 0 (value 1) marks order and bit 1 (value 2) marks token, so a complete object
            // ends with seen equal to 3.
            var seen = 0

            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The value decoded so far is passed as previousValue, which is how the
                        // API lets a repeated key see the earlier result.
                        order = decodeSerializableElement(descriptor, i, DraftOrderRequest.serializer(), order)
                        seen = seen or 1
                    }
                    1 -> {
                        token = decodeStringElement(descriptor, i)
                        // If token appears twice, the later string simply replaces the earlier one
                        // and the bit stays set.
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            // Every field is required
            if ((seen and 3) != 3) {
                // If only order arrived, seen is 1 and 1 and 3 gives 1, not 3, so token (bit 1) is
                // reported as missing.
                throwMissingFieldException(seen, 3, descriptor)
            }

            // Both assertions hold, because the check above guarantees that both bits are set.
            InsertDraftOrderRequest(order = order!!, token = token!!)
        }
    }

    /**
     * Writes order with DraftOrderRequest's serializer at index 0, then token at index 1.
     */
    override fun serialize(encoder: Encoder, value: InsertDraftOrderRequest) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, DraftOrderRequest.serializer(), value.order)
            encodeStringElement(descriptor, 1, value.token)
        }
    }
}
