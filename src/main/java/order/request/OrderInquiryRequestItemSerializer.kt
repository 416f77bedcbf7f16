/*
 * Converts OrderInquiryRequestItem, a four-element record of countryId, two city strings and a
 * parcels list, to and from any kotlinx.serialization format. Unlike the tariff request's
 * serializer, this one runs the missing-field check inside deserialize itself, after endStructure.
 * It then builds the item with its ordinary constructor. The parcels serializer is created at each
 * use rather than read from a shared array.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object OrderInquiryRequestItemSerializer : GeneratedSerializer<OrderInquiryRequestItem> {
    /**
     * The four addElement calls fix indices 0 to 3, which deserialize, serialize and the 0xf mask
     * all rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.OrderInquiryRequestItem", this, 4).apply {
            addElement("countryId", false)
            addElement("destinationCity", false)
            addElement("originCity", false)
            addElement("parcels", false)
        }

    /**
     * Index 3 is the parcels list, written with ParcelRequest's serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            ListSerializer(ParcelRequest.serializer()),
        )
    }

    /**
     * Elements may arrive in any order; an index outside 0 to 3 throws UnknownFieldException, and
     * a repeated string element overwrites the earlier value.
     */
    override fun deserialize(decoder: Decoder): OrderInquiryRequestItem = with(decoder.beginStructure(descriptor)) {
        var seen1 = 0
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: List<ParcelRequest>? = null
        mainLoop@ while (true) {
            val elementIndex = decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    field0 = decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    field1 = decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                2 -> {
                    field2 = decodeStringElement(descriptor, 2)
                    seen1 = seen1 or 0x4
                }
                3 -> {
                    // field3 is passed as the old value, so a decoder that supports it may combine
                    // a repeated parcels element with the earlier one instead of replacing it.
                    field3 = decodeSerializableElement(
                        descriptor,
                        3,
                        ListSerializer(ParcelRequest.serializer()),
                        field3,
                    )
                    seen1 = seen1 or 0x8
                }
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Structure is closed before construction; a missing element throws, naming it.
        endStructure(descriptor)
        // 0xf covers bits 0 to 3; for example, input without parcels leaves seen1 = 0x7 and throws
        // here, before any !! below can fail.
        if ((seen1 and 0xf) != 0xf) throwMissingFieldException(seen1, 0xf, descriptor)
        OrderInquiryRequestItem(
            field0!!,
            field1!!,
            field2!!,
            field3!!,
        )
    }

    /**
     * Writes all four elements in index order; the parcels list goes through a ListSerializer of
     * ParcelRequest matching the one used for decoding.
     */
    override fun serialize(encoder: Encoder, value: OrderInquiryRequestItem): Unit = value.let { self ->
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, self.countryId)
            encodeStringElement(descriptor, 1, self.destinationCity)
            encodeStringElement(descriptor, 2, self.originCity)
            encodeSerializableElement(
                descriptor,
                3,
                ListSerializer(ParcelRequest.serializer()),
                self.parcels,
            )
        }
    }
}
