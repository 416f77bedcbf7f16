/*
 * Encodes and decodes HistoryOrderBravifenBazarResponse, whose five elements (date, isFirst,
 * isLast, orderState and time) are all handled as strings. deserialize reads the elements in any
 * order, sets one bit of mask0 per element, and rejects indices outside 0 to 4 with
 * UnknownFieldException. It builds the object only when all five bits are present. serialize
 * writes all five elements in index order, and childSerializers reports one String serializer for
 * each.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.bazar.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HistoryOrderResponseSerializer : GeneratedSerializer<HistoryOrderBravifenBazarResponse> {
    /**
     * Five required elements, indexed 0 to 4 in the order they are added; the when branches and
     * serialize use the same numbering.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("data.bazar.response.HistoryOrderBravifenBazarResponse", this, 5).apply {
            addElement("date", false)
            addElement("isFirst", false)
            addElement("isLast", false)
            addElement("orderState", false)
            addElement("time", false)
        }

    override fun deserialize(decoder: Decoder): HistoryOrderBravifenBazarResponse {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        var index: Int
        var date_: String? = null
        var isFirst_: String? = null
        var isLast_: String? = null
        var orderState_: String? = null
        var time_: String? = null
        var mask0 = 0

        loop@ while (flag) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    date_ = dec.decodeStringElement(descriptor, index)
                    mask0 = mask0 or 0x1
                }
                // isFirst, like isLast, is read with decodeStringElement and kept as text rather
                // than as a Boolean.
                1 -> {
                    isFirst_ = dec.decodeStringElement(descriptor, index)
                    mask0 = mask0 or 0x2
                }
                2 -> {
                    isLast_ = dec.decodeStringElement(descriptor, index)
                    mask0 = mask0 or 0x4
                }
                3 -> {
                    orderState_ = dec.decodeStringElement(descriptor, index)
                    mask0 = mask0 or 0x8
                }
                4 -> {
                    time_ = dec.decodeStringElement(descriptor, index)
                    mask0 = mask0 or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The bits 0x1, 0x2, 0x4, 0x8 and 0x10 add up to 0x1f; if time is missing, mask0 is 0x0f,
        // masking gives 0x0f rather than 0x1f, and the missing-field exception is thrown before
        // the !! casts.
        dec.endStructure(descriptor)
        // all five fields are required
        if ((mask0 and 0x1f) != 0x1f) throwMissingFieldException(mask0, 0x1f, descriptor)
        return HistoryOrderBravifenBazarResponse(
            date = date_!!,
            isFirst = isFirst_!!,
            isLast = isLast_!!,
            orderState = orderState_!!,
            time = time_!!
        )
    }

    /**
     * Writes every element unconditionally, in index order, because none of them is optional.
     */
    override fun serialize(encoder: Encoder, value: HistoryOrderBravifenBazarResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.date)
        output.encodeStringElement(desc, 1, value.isFirst)
        output.encodeStringElement(desc, 2, value.isLast)
        output.encodeStringElement(desc, 3, value.orderState)
        output.encodeStringElement(desc, 4, value.time)
        output.endStructure(desc)
    }

    /**
     * Returns five String serializers, one per element in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }
}
