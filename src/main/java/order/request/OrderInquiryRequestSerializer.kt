/*
 * Converts OrderInquiryRequest to and from any kotlinx.serialization format as a two-element
 * object, handling the nested order through OrderInquiryRequestItem.serializer(). deserialize
 * collects order and token with a bitmask and leaves the presence check to the request's secondary
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderInquiryRequestSerializer : GeneratedSerializer<OrderInquiryRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.OrderInquiryRequest", this, 2).apply {
            addElement("order", false)
            addElement("token", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(OrderInquiryRequestItem.serializer(), String.serializer())

    /**
     * Loops until DECODE_DONE; any index other than 0 or 1 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): OrderInquiryRequest = with(decoder.beginStructure(descriptor)) {
        var seen1 = 0
        var field0: OrderInquiryRequestItem? = null
        var field1: String? = null
        mainLoop@ while (true) {
            val elementIndex = decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    // field0 is passed back as the old value, so a repeated order element is
                    // decoded against the previous one.
                    field0 = decodeSerializableElement(descriptor, 0, OrderInquiryRequestItem.serializer(), field0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    field1 = decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure before construction; a missing order or token is reported by the
        // constructor's check of the mask against 3.
        endStructure(descriptor)
        OrderInquiryRequest(
            seen1,
            field0,
            field1,
        )
    }

    /**
     * Writes both elements, order then token, matching indices 0 and 1 of the descriptor.
     */
    override fun serialize(encoder: Encoder, value: OrderInquiryRequest): Unit = value.let { self ->
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, OrderInquiryRequestItem.serializer(), self.order)
            encodeStringElement(descriptor, 1, self.token)
        }
    }
}
