/*
 * Converts ChangeDestinationInsertOrderRequest to and from kotlinx.serialization formats as a
 * token string plus a nested order structure. Reading and writing the nested part is handed to
 * ChangeDestinationInsertOrderRequestItemSerializer, so that object's rules, with all five fields
 * required, apply inside order. Both top-level elements are required, and a bit mask tracks which
 * ones arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.changedestination.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ChangeDestinationInsertOrderRequestSerializer : GeneratedSerializer<ChangeDestinationInsertOrderRequest> {
    /**
     * The order element uses the item serializer's descriptor, so formats see its full nested
     * shape.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.request.ChangeDestinationInsertOrderRequest") {
        element<String>("token", isOptional = false)
        element("order", ChangeDestinationInsertOrderRequestItemSerializer.descriptor, isOptional = false)
    }
    override fun deserialize(decoder: Decoder): ChangeDestinationInsertOrderRequest {
        val serialDescriptor = descriptor
        val serialDecoder = decoder.beginStructure(serialDescriptor)
        // Bit 0 marks token and bit 1 marks order; a value of 3 means both are present.
        var _bitMask0 = 0
        var _tmp0_token: String? = null
        var _tmp1_order: ChangeDestinationInsertOrderRequestItem? = null
        mainLoop@ while (true) {
            val index = serialDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> { _bitMask0 = _bitMask0 or (1 shl 0); _tmp0_token = serialDecoder.decodeStringElement(serialDescriptor, index) }
                // The current _tmp1_order is passed as the previous value and is null on the first
                // read; a missing field inside order throws from the nested deserialize before
                // this loop continues.
                1 -> { _bitMask0 = _bitMask0 or (1 shl 1); _tmp1_order = serialDecoder.decodeSerializableElement(serialDescriptor, index, ChangeDestinationInsertOrderRequestItemSerializer, _tmp1_order) }
                else -> throw UnknownFieldException(index)
            }
        }
        serialDecoder.endStructure(serialDescriptor)
        // both elements are required
        if ((_bitMask0 and 3) != 3) throwMissingFieldException(_bitMask0, 3, serialDescriptor)
        return ChangeDestinationInsertOrderRequest(
            token = _tmp0_token!!,
            order = _tmp1_order!!
        )
    }
    /**
     * Index 1 uses the same item serializer object as deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), ChangeDestinationInsertOrderRequestItemSerializer, )
    }

    override fun serialize(encoder: Encoder, value: ChangeDestinationInsertOrderRequest) {
        val serialDescriptor: SerialDescriptor = descriptor
        val serialEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        serialEncoder.encodeStringElement(serialDescriptor, 0, value.token)
        // The nested structure is written through the item serializer, which opens and closes its
        // own structure.
        serialEncoder.encodeSerializableElement(serialDescriptor, 1, ChangeDestinationInsertOrderRequestItemSerializer, value.order)
        serialEncoder.endStructure(serialDescriptor)
    }

}
