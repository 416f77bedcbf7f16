/*
 * Converts ChangeDestinationInsertOrderRequestItem to and from kotlinx.serialization formats as
 * two doubles for the coordinates followed by three strings. deserialize reads elements in input
 * order, sets one bit per element seen, and rejects any input that lacks one of the five.
 * serialize writes all five in index order without skipping anything, since none has a default.
 * ChangeDestinationInsertOrderRequestSerializer relies on this object for its nested order
 * element.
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
object ChangeDestinationInsertOrderRequestItemSerializer : GeneratedSerializer<ChangeDestinationInsertOrderRequestItem> {
    /**
     * Indexes 0 to 4 follow this order, and the decode branches, the encode calls and
     * childSerializers use the same numbering.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.request.ChangeDestinationInsertOrderRequestItem") {
        element<Double>("destinationLat", isOptional = false)
        element<Double>("destinationLon", isOptional = false)
        element<String>("destinationText", isOptional = false)
        element<String>("destinationTextDetail", isOptional = false)
        element<String>("id", isOptional = false)
    }
    override fun deserialize(decoder: Decoder): ChangeDestinationInsertOrderRequestItem {
        val serialDescriptor = descriptor
        val serialDecoder = decoder.beginStructure(serialDescriptor)
        // Bits 0 to 4 map to indexes 0 to 4, so a complete input leaves 31 (binary 11111).
        var _bitMask0 = 0
        // The 0.0 start values never reach the result: if either coordinate is missing, its bit
        // stays clear and the check below throws.
        var _tmp0_destinationLat: Double = 0.0
        var _tmp1_destinationLon: Double = 0.0
        var _tmp2_destinationText: String? = null
        var _tmp3_destinationTextDetail: String? = null
        var _tmp4_id: String? = null
        // An index outside 0 to 4 throws UnknownFieldException; if the decoder yields the same
        // index twice, the later value replaces the earlier one.
        mainLoop@ while (true) {
            val index = serialDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> { _bitMask0 = _bitMask0 or (1 shl 0); _tmp0_destinationLat = serialDecoder.decodeDoubleElement(serialDescriptor, index) }
                1 -> { _bitMask0 = _bitMask0 or (1 shl 1); _tmp1_destinationLon = serialDecoder.decodeDoubleElement(serialDescriptor, index) }
                2 -> { _bitMask0 = _bitMask0 or (1 shl 2); _tmp2_destinationText = serialDecoder.decodeStringElement(serialDescriptor, index) }
                3 -> { _bitMask0 = _bitMask0 or (1 shl 3); _tmp3_destinationTextDetail = serialDecoder.decodeStringElement(serialDescriptor, index) }
                4 -> { _bitMask0 = _bitMask0 or (1 shl 4); _tmp4_id = serialDecoder.decodeStringElement(serialDescriptor, index) }
                else -> throw UnknownFieldException(index)
            }
        }
        serialDecoder.endStructure(serialDescriptor)
        // all five elements are required
        if ((_bitMask0 and 31) != 31) throwMissingFieldException(_bitMask0, 31, serialDescriptor)
        // Reaching this point means bits 2 to 4 are set, so the three strings were assigned and
        // the !! hold.
        return ChangeDestinationInsertOrderRequestItem(
            destinationLat = _tmp0_destinationLat,
            destinationLon = _tmp1_destinationLon,
            destinationText = _tmp2_destinationText!!,
            destinationTextDetail = _tmp3_destinationTextDetail!!,
            id = _tmp4_id!!
        )
    }
    /**
     * Serializers listed in index order: two Doubles, then three Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Double.serializer(), Double.serializer(), String.serializer(), String.serializer(), String.serializer(), )
    }

    /**
     * Every element is written unconditionally, so encoders that write names always emit all five
     * keys.
     */
    override fun serialize(encoder: Encoder, value: ChangeDestinationInsertOrderRequestItem) {
        val serialDescriptor: SerialDescriptor = descriptor
        val serialEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        serialEncoder.encodeDoubleElement(serialDescriptor, 0, value.destinationLat)
        serialEncoder.encodeDoubleElement(serialDescriptor, 1, value.destinationLon)
        serialEncoder.encodeStringElement(serialDescriptor, 2, value.destinationText)
        serialEncoder.encodeStringElement(serialDescriptor, 3, value.destinationTextDetail)
        serialEncoder.encodeStringElement(serialDescriptor, 4, value.id)
        serialEncoder.endStructure(serialDescriptor)
    }

}
