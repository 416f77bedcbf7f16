/*
 * Converts ChangeDestinationInqueryRequest to and from kotlinx.serialization formats using two
 * required string elements, trackNumber at index 0 and token at index 1. deserialize collects the
 * elements in input order, marks each one in a bit mask, and fails if either is absent. serialize
 * writes both unconditionally in index order.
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
object ChangeDestinationInqueryRequestSerializer : GeneratedSerializer<ChangeDestinationInqueryRequest> {
    /**
     * The index order here (trackNumber 0, token 1) is what the when branches, the encode calls
     * and childSerializers rely on.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.request.ChangeDestinationInqueryRequest") {
        element<String>("trackNumber", isOptional = false)
        element<String>("token", isOptional = false)
    }
    override fun deserialize(decoder: Decoder): ChangeDestinationInqueryRequest {
        val serialDescriptor = descriptor
        val serialDecoder = decoder.beginStructure(serialDescriptor)
        // Bit 0 marks trackNumber and bit 1 marks token, so a complete input leaves 3.
        var _bitMask0 = 0
        var _tmp0_trackNumber: String? = null
        var _tmp1_token: String? = null
        // Keys may arrive in either order, so presence is checked only after DECODE_DONE; any
        // other index throws UnknownFieldException.
        mainLoop@ while (true) {
            val index = serialDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> { _bitMask0 = _bitMask0 or (1 shl 0); _tmp0_trackNumber = serialDecoder.decodeStringElement(serialDescriptor, index) }
                1 -> { _bitMask0 = _bitMask0 or (1 shl 1); _tmp1_token = serialDecoder.decodeStringElement(serialDescriptor, index) }
                else -> throw UnknownFieldException(index)
            }
        }
        serialDecoder.endStructure(serialDescriptor)
        // both elements are required
        if ((_bitMask0 and 3) != 3) throwMissingFieldException(_bitMask0, 3, serialDescriptor)
        // Reaching this point means both bits are set and both strings were assigned, so the !!
        // here do not throw.
        return ChangeDestinationInqueryRequest(
            trackNumber = _tmp0_trackNumber!!,
            token = _tmp1_token!!
        )
    }
    /**
     * Two String serializers, matching indexes 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), )
    }

    override fun serialize(encoder: Encoder, value: ChangeDestinationInqueryRequest) {
        val serialDescriptor: SerialDescriptor = descriptor
        val serialEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        serialEncoder.encodeStringElement(serialDescriptor, 0, value.trackNumber)
        serialEncoder.encodeStringElement(serialDescriptor, 1, value.token)
        serialEncoder.endStructure(serialDescriptor)
    }

}
