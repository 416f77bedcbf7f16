/*
 * Converts InsertSecondReceiverOrderRequest to and from kotlinx.serialization formats as a
 * required token string plus a required nested order. The order element is read and written by
 * InsertSecondReceiverOrderRequestItemSerializer, so that object's rules apply inside it: id and
 * secondReceiverType are required and the other fields are nullable. A bit mask set during
 * decoding decides whether both top-level elements arrived.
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
object InsertSecondReceiverOrderRequestSerializer : GeneratedSerializer<InsertSecondReceiverOrderRequest> {
    /**
     * Embedding the item serializer's descriptor lets formats see the seven nested elements of
     * order.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.request.InsertSecondReceiverOrderRequest") {
        element<String>("token", isOptional = false)
        element("order", InsertSecondReceiverOrderRequestItemSerializer.descriptor, isOptional = false)
    }
    override fun deserialize(decoder: Decoder): InsertSecondReceiverOrderRequest {
        val serialDescriptor = descriptor
        val serialDecoder = decoder.beginStructure(serialDescriptor)
        // Bit 0 marks token and bit 1 marks order, so a complete input leaves 3.
        var _bitMask0 = 0
        var _tmp0_token: String? = null
        var _tmp1_order: InsertSecondReceiverOrderRequestItem? = null
        mainLoop@ while (true) {
            val index = serialDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> { _bitMask0 = _bitMask0 or (1 shl 0); _tmp0_token = serialDecoder.decodeStringElement(serialDescriptor, index) }
                // The nested deserialize runs to completion here, so an order missing id or
                // secondReceiverType throws before the top-level presence check is reached.
                1 -> { _bitMask0 = _bitMask0 or (1 shl 1); _tmp1_order = serialDecoder.decodeSerializableElement(serialDescriptor, index, InsertSecondReceiverOrderRequestItemSerializer, _tmp1_order) }
                else -> throw UnknownFieldException(index)
            }
        }
        serialDecoder.endStructure(serialDescriptor)
        // both elements are required
        if ((_bitMask0 and 3) != 3) throwMissingFieldException(_bitMask0, 3, serialDescriptor)
        return InsertSecondReceiverOrderRequest(
            token = _tmp0_token!!,
            order = _tmp1_order!!
        )
    }
    /**
     * Element 1 uses the same item serializer as the decode and encode calls, which keeps the
     * three in step.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), InsertSecondReceiverOrderRequestItemSerializer, )
    }

    override fun serialize(encoder: Encoder, value: InsertSecondReceiverOrderRequest) {
        val serialDescriptor: SerialDescriptor = descriptor
        val serialEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        serialEncoder.encodeStringElement(serialDescriptor, 0, value.token)
        // The nested item serializer decides which optional fields inside order get written.
        serialEncoder.encodeSerializableElement(serialDescriptor, 1, InsertSecondReceiverOrderRequestItemSerializer, value.order)
        serialEncoder.endStructure(serialDescriptor)
    }

}
