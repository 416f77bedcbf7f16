/*
 * Converts RemoveLockerFromOrderRequest to and from a one-element structure named orderId.
 * Decoding reads the element and marks bit 0 of a mask. After the decoder reports DECODE_DONE, it
 * refuses to build the object unless that bit is set. Encoding always writes the single string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RemoveLockerFromOrderRequestSerializer : GeneratedSerializer<RemoveLockerFromOrderRequest> {
    public override val descriptor: SerialDescriptor = run {
        // orderId is the only element, at index 0, declared required with no annotations.
        buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.RemoveLockerFromOrderRequest") {
            element("orderId", serialDescriptor<String>(), emptyList(), false)
        }
    }

    override fun deserialize(decoder: Decoder): RemoveLockerFromOrderRequest = decoder.decodeStructure(descriptor) {
        var orderId: String? = null
        // An orderId that appears twice overwrites the earlier value; unknown indexes throw
        // UnknownFieldException.
        var bitMask0 = 0
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    orderId = decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        if ((bitMask0 and 0x1) != 0x1) {
            // For an empty object the mask stays 0, so 0 and 0x1 is 0, and the thrown exception
            // names orderId as missing.
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        // The check above ensures orderId was assigned, so !! only unwraps.
        RemoveLockerFromOrderRequest(
            orderId = orderId!!,
        )
    }

    override fun serialize(encoder: Encoder, value: RemoveLockerFromOrderRequest): Unit = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.orderId)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )
}
