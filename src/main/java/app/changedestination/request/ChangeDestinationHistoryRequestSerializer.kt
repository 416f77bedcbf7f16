/*
 * Converts ChangeDestinationHistoryRequest to and from kotlinx.serialization formats, with the
 * descriptor fixing the element order as token, pl, pn. deserialize reads elements in whatever
 * order the input gives them and records each index it sees in a bit mask. It then checks that
 * token arrived and builds the object, using the defaults for anything not seen. serialize always
 * writes token, and skips pl or pn when they equal their defaults unless the encoder asks for
 * defaults.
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

/**
 * KSerializer for ChangeDestinationHistoryRequest
 */
@OptIn(InternalSerializationApi::class)
object ChangeDestinationHistoryRequestSerializer : GeneratedSerializer<ChangeDestinationHistoryRequest> {
    /**
     * Element indexes 0, 1 and 2 come from the order here, and they must agree with the when
     * branches in deserialize, the indexes passed in serialize and the order in childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.request.ChangeDestinationHistoryRequest") {
        element<String>("token", isOptional = false)
        element<Int>("pl", isOptional = true)
        element<String>("pn", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ChangeDestinationHistoryRequest {
        val serialDescriptor = descriptor
        val serialDecoder = decoder.beginStructure(serialDescriptor)
        // Bit i is set once element i has been read; for example, reading token and pn gives 1 or
        // 4 = 5.
        var _bitMask0 = 0
        var _tmp0_token: String? = null
        // These start values equal the defaults, but the result is chosen from the bit mask rather
        // than from these variables.
        var _tmp1_pageSize = 1000
        var _tmp2_pageNumber: String? = "1"
        // Input may list keys in any order, so presence is judged only after DECODE_DONE; an index
        // outside 0 to 2 throws UnknownFieldException.
        mainLoop@ while (true) {
            val index = serialDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> { _bitMask0 = _bitMask0 or (1 shl 0); _tmp0_token = serialDecoder.decodeStringElement(serialDescriptor, index) }
                1 -> { _bitMask0 = _bitMask0 or (1 shl 1); _tmp1_pageSize = serialDecoder.decodeIntElement(serialDescriptor, index) }
                2 -> { _bitMask0 = _bitMask0 or (1 shl 2); _tmp2_pageNumber = serialDecoder.decodeStringElement(descriptor, index) }
                else -> throw UnknownFieldException(index)
            }
        }
        serialDecoder.endStructure(serialDescriptor)
        // only "token" is required; the other elements fall back to their defaults
        if ((_bitMask0 and 1) != 1) throwMissingFieldException(_bitMask0, 1, serialDescriptor)
        // With only token read, the mask is 1, so pl becomes 1000 and pn becomes "1"; a pn of "7"
        // that was read sets bit 4 and is used as is.
        return ChangeDestinationHistoryRequest(
            token = _tmp0_token!!,
            pl = if ((_bitMask0 and 2) == 0) 1000 else _tmp1_pageSize,
            pn = if ((_bitMask0 and 4) == 0) "1" else _tmp2_pageNumber!!
        )
    }

    /**
     * Serializers in the same order as the descriptor: String for token, Int for pl, String for
     * pn.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Int.serializer(), String.serializer(), )
    }

    override fun serialize(encoder: Encoder, value: ChangeDestinationHistoryRequest) {
        val serialDescriptor: SerialDescriptor = descriptor
        val serialEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        serialEncoder.encodeStringElement(serialDescriptor, 0, value.token)
        // pl is written when the format asks for defaults or when it differs from 1000; an omitted
        // pl decodes back to 1000, so the round trip keeps the value.
        if ((serialEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) || value.pl != 1000) {
            serialEncoder.encodeIntElement(serialDescriptor, 1, value.pl)
        }
        if ((serialEncoder.shouldEncodeElementDefault(serialDescriptor, 2)) || value.pn != "1") {
            serialEncoder.encodeStringElement(descriptor, 2, value.pn)
        }
        serialEncoder.endStructure(serialDescriptor)
    }
}
