/*
 * Converts InsertSecondReceiverOrderRequestItem to and from kotlinx.serialization formats using
 * seven elements: a required id and secondReceiverType at the two ends, with five optional,
 * nullable second-receiver fields between them. deserialize records each element it sees in a bit
 * mask, demands bits 0 and 6, and turns any optional element it did not see into null. serialize
 * always writes the required strings, and writes an optional one only when it is non-null or the
 * encoder asks for defaults, so a null value and an absent key decode the same way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.changedestination.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object InsertSecondReceiverOrderRequestItemSerializer : GeneratedSerializer<InsertSecondReceiverOrderRequestItem> {
    /**
     * Indexes 0 to 6 follow this order and are shared with the decode branches, the encode calls
     * and childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.request.InsertSecondReceiverOrderRequestItem") {
        element<String>("id", isOptional = false)
        // isOptional lets these five keys be absent from the input, and their nullable type lets
        // an explicit null be read as well.
        element<Double?>("secondReceiverLat", isOptional = true)
        element<Double?>("secondReceiverLon", isOptional = true)
        element<String?>("secondReceiverName", isOptional = true)
        element<String?>("secondReceiverDetail", isOptional = true)
        element<String?>("secondReceiverCellNumber", isOptional = true)
        element<String>("secondReceiverType", isOptional = false)
    }
    override fun deserialize(decoder: Decoder): InsertSecondReceiverOrderRequestItem {
        val serialDescriptor = descriptor
        val serialDecoder = decoder.beginStructure(serialDescriptor)
        // Bits 0 to 6 map to the seven indexes; bit 0 has value 1 and bit 6 has value 64.
        var _bitMask0 = 0
        var _tmp0_id: String? = null
        // The optional values start as null and are replaced only when their element is read.
        var _tmp1_secondReceiverLat: Double? = null
        var _tmp2_secondReceiverLon: Double? = null
        var _tmp3_secondReceiverName: String? = null
        var _tmp4_secondReceiverDetail: String? = null
        var _tmp5_secondReceiverCellNumber: String? = null
        var _tmp6_secondReceiverType: String? = null
        mainLoop@ while (true) {
            val index = serialDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> { _bitMask0 = _bitMask0 or (1 shl 0); _tmp0_id = serialDecoder.decodeStringElement(serialDescriptor, index) }
                // Nullable elements are read through decodeNullableSerializableElement with the
                // inner Double or String serializer, which accepts a null in the input as well as
                // a value.
                1 -> { _bitMask0 = _bitMask0 or (1 shl 1); _tmp1_secondReceiverLat = serialDecoder.decodeNullableSerializableElement(serialDescriptor, index, Double.serializer(), _tmp1_secondReceiverLat) }
                2 -> { _bitMask0 = _bitMask0 or (1 shl 2); _tmp2_secondReceiverLon = serialDecoder.decodeNullableSerializableElement(serialDescriptor, index, Double.serializer(), _tmp2_secondReceiverLon) }
                3 -> { _bitMask0 = _bitMask0 or (1 shl 3); _tmp3_secondReceiverName = serialDecoder.decodeNullableSerializableElement(serialDescriptor, index, String.serializer(), _tmp3_secondReceiverName) }
                4 -> { _bitMask0 = _bitMask0 or (1 shl 4); _tmp4_secondReceiverDetail = serialDecoder.decodeNullableSerializableElement(serialDescriptor, index, String.serializer(), _tmp4_secondReceiverDetail) }
                5 -> { _bitMask0 = _bitMask0 or (1 shl 5); _tmp5_secondReceiverCellNumber = serialDecoder.decodeNullableSerializableElement(serialDescriptor, index, String.serializer(), _tmp5_secondReceiverCellNumber) }
                6 -> { _bitMask0 = _bitMask0 or (1 shl 6); _tmp6_secondReceiverType = serialDecoder.decodeStringElement(serialDescriptor, index) }
                else -> throw UnknownFieldException(index)
            }
        }
        serialDecoder.endStructure(serialDescriptor)
        // "id" (bit 0) and "secondReceiverType" (bit 6) are required
        if ((_bitMask0 and 65) != 65) throwMissingFieldException(_bitMask0, 65, serialDescriptor)
        // Each optional field becomes null when its bit is clear; with mask 67, secondReceiverLat
        // keeps its decoded value and the other four optional fields are null.
        return InsertSecondReceiverOrderRequestItem(
            id = _tmp0_id!!,
            secondReceiverLat = if ((_bitMask0 and 2) == 0) null else _tmp1_secondReceiverLat,
            secondReceiverLon = if ((_bitMask0 and 4) == 0) null else _tmp2_secondReceiverLon,
            secondReceiverName = if ((_bitMask0 and 8) == 0) null else _tmp3_secondReceiverName,
            secondReceiverDetail = if ((_bitMask0 and 16) == 0) null else _tmp4_secondReceiverDetail,
            secondReceiverCellNumber = if ((_bitMask0 and 32) == 0) null else _tmp5_secondReceiverCellNumber,
            secondReceiverType = _tmp6_secondReceiverType!!
        )
    }
    /**
     * Index order: String, two nullable Doubles, three nullable Strings, then String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Double.serializer().nullable, Double.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer(), )
    }

    /**
     * The required strings at indexes 0 and 6 are always written; the five optional ones between
     * them are written only when their own condition holds.
     */
    override fun serialize(encoder: Encoder, value: InsertSecondReceiverOrderRequestItem) {
        val serialDescriptor: SerialDescriptor = descriptor
        val serialEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        serialEncoder.encodeStringElement(serialDescriptor, 0, value.id)
        // A null secondReceiverLat is left out unless the encoder wants defaults, and an absent
        // key decodes back to null, so the round trip keeps null; the next four checks follow the
        // same pattern.
        if ((serialEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) || value.secondReceiverLat != null) {
            serialEncoder.encodeNullableSerializableElement(serialDescriptor, 1, Double.serializer(), value.secondReceiverLat)
        }
        if ((serialEncoder.shouldEncodeElementDefault(serialDescriptor, 2)) || value.secondReceiverLon != null) {
            serialEncoder.encodeNullableSerializableElement(serialDescriptor, 2, Double.serializer(), value.secondReceiverLon)
        }
        if ((serialEncoder.shouldEncodeElementDefault(serialDescriptor, 3)) || value.secondReceiverName != null) {
            serialEncoder.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), value.secondReceiverName)
        }
        if ((serialEncoder.shouldEncodeElementDefault(serialDescriptor, 4)) || value.secondReceiverDetail != null) {
            serialEncoder.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.secondReceiverDetail)
        }
        if ((serialEncoder.shouldEncodeElementDefault(serialDescriptor, 5)) || value.secondReceiverCellNumber != null) {
            serialEncoder.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.secondReceiverCellNumber)
        }
        // Written after the optional block, matching its index 6 in the descriptor.
        serialEncoder.encodeStringElement(serialDescriptor, 6, value.secondReceiverType)
        serialEncoder.endStructure(serialDescriptor)
    }

}
