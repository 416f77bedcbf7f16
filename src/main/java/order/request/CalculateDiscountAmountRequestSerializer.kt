/*
 * Converts CalculateDiscountAmountRequest to and from a structure of four strings: discount code,
 * option id, pickup option id and token. The descriptor fixes each name's index, and serialize,
 * deserialize and childSerializers all depend on that order. Decoding accepts the elements in any
 * order, records each in its own bit of a mask, and refuses to build the request unless all four
 * bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CalculateDiscountAmountRequestSerializer : GeneratedSerializer<CalculateDiscountAmountRequest> {
    /**
     * Elements are indexed 0 to 3 in the order added, each marked required, so input lacking any
     * of these keys fails to decode.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.CalculateDiscountAmountRequest", this, 4).apply {
        addElement("discountCode", false)
        addElement("optionId", false)
        addElement("pickupOptionId", false)
        addElement("token", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer())

    /**
     * All four elements are written on every call, in index order.
     */
    override fun serialize(encoder: Encoder, value: CalculateDiscountAmountRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.discountCode)
            encodeStringElement(descriptor, 1, value.optionId)
            encodeStringElement(descriptor, 2, value.pickupOptionId)
            encodeStringElement(descriptor, 3, value.token)
        }
    }

    override fun deserialize(decoder: Decoder): CalculateDiscountAmountRequest = decoder.decodeStructure(descriptor) {
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3, so a full set of elements gives 15.
        var seen = 0
        var discountCode: String? = null
        var optionId: String? = null
        var pickupOptionId: String? = null
        var token: String? = null

        loop@ while (true) {
            // Any index outside 0 to 3 throws UnknownFieldException instead of being skipped.
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    discountCode = decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    optionId = decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    pickupOptionId = decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    token = decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // All four elements are required
        if ((seen and 15) != 15) {
            // Example: input without token leaves seen = 7; 7 and 15 = 7, so the exception names
            // token, the only bit of 15 absent from seen.
            throwMissingFieldException(seen, 15, descriptor)
        }

        return@decodeStructure CalculateDiscountAmountRequest(
            discountCode = discountCode!!,
            optionId = optionId!!,
            pickupOptionId = pickupOptionId!!,
            token = token!!
        )
    }
}
