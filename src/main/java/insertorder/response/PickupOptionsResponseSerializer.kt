/*
 * Converts PickupOptionsResponse to and from a structured format through a six-element descriptor
 * of required strings. deserialize collects elements in any order into nullable locals, marks each
 * index in a bit mask, and builds the object only when all six bits are set. serialize writes the
 * six strings in index order, and childSerializers returns six String serializers in that same
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package insertorder.response

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object PickupOptionsResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<PickupOptionsResponse> {
    /**
     * The count of 6 must match the six addElement calls, whose order fixes indexes 0..5 for both
     * the when branches and the encode calls.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.response.PickupOptionsResponse",
            PickupOptionsResponseSerializer, 6).also {
            it.addElement("id", false)
            it.addElement("finalAmount", false)
            it.addElement("basePrice", false)
            it.addElement("itemPrice", false)
            it.addElement("tax", false)
            it.addElement("description", false)
        }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PickupOptionsResponse {
        val dec = decoder.beginStructure(descriptor)
        // one bit per decoded element; every element is required
        var seenMask = 0
        var id: String? = null
        var finalAmount: String? = null
        var basePrice: String? = null
        var itemPrice: String? = null
        var tax: String? = null
        var description: String? = null
        // Loops until DECODE_DONE; any index outside 0..5 throws UnknownFieldException.
        loop@ while (true) {
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> id = dec.decodeStringElement(descriptor, i)
                1 -> finalAmount = dec.decodeStringElement(descriptor, i)
                2 -> basePrice = dec.decodeStringElement(descriptor, i)
                3 -> itemPrice = dec.decodeStringElement(descriptor, i)
                4 -> tax = dec.decodeStringElement(descriptor, i)
                5 -> description = dec.decodeStringElement(descriptor, i)
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
            // For example, after id (0) and tax (4), the mask is 1 | 16 = 0x11.
            seenMask = seenMask or (1 shl i)
        }
        dec.endStructure(descriptor)
        // 0x3f is 2^6 − 1. If description (index 5) is absent, the mask stops at 0x1f and the
        // missing-field exception is thrown before any !! below is reached.
        if (seenMask != 0x3f) {
            kotlinx.serialization.internal.throwMissingFieldException(seenMask, 0x3f, descriptor)
        }
        return PickupOptionsResponse(id!!, finalAmount!!, basePrice!!, itemPrice!!, tax!!, description!!)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    /**
     * Encodes the six fields with encodeStringElement in the same index order as the descriptor.
     */
    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: PickupOptionsResponse,
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.finalAmount)
        output.encodeStringElement(descriptor, 2, value.basePrice)
        output.encodeStringElement(descriptor, 3, value.itemPrice)
        output.encodeStringElement(descriptor, 4, value.tax)
        output.encodeStringElement(descriptor, 5, value.description)
        output.endStructure(descriptor)
    }
}
