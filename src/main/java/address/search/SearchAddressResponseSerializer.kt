/*
 * Reads and writes SearchAddressResponse as four elements: a result list, message, persianMessage
 * and status. The result element's serializer comes from slot 0 of
 * SearchAddressResponse.serializers. So childSerializers, deserialize and serialize all rely on
 * that slot being a list serializer of SearchAddressResponseResult. deserialize gathers values
 * with a presence bit each and builds the response through a constructor call that passes the mask
 * first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package address.search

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

@OptIn(InternalSerializationApi::class)
object SearchAddressResponseSerializer : GeneratedSerializer<SearchAddressResponse> {
    /**
     * The indices are result 0, message 1, persianMessage 2 and status 3; these numbers reappear
     * as the when branches and encode indices below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.city.response.SearchAddressResponse", this, 4).apply {
        addElement("result", isOptional = false)
        addElement("message", isOptional = false)
        addElement("persianMessage", isOptional = false)
        addElement("status", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            SearchAddressResponse.serializers[0]!!,
            String.serializer(),
            String.serializer(),
            Int.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchAddressResponse {
        val descriptor = this.descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        val typeParamsSerializers = SearchAddressResponse.serializers
        // Bits 0 to 3 mark result, message, persianMessage and status; 0b1111 = 15 means all four
        // were read.
        var bitMask0 = 0
        var local0: List<SearchAddressResponseResult>? = null
        var local1: String? = null
        var local2: String? = null
        var local3 = 0
        loop@ while (true) {
            when (val i = structDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // local0 is passed as the previous value; on the first result key it is still
                    // null.
                    local0 = structDecoder.decodeSerializableElement(descriptor, 0, typeParamsSerializers[0] as KSerializer<List<SearchAddressResponseResult>>, local0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    local1 = structDecoder.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    local2 = structDecoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    // status starts at 0, so a missing key leaves 0 here and only bit 3 shows the
                    // absence.
                    local3 = structDecoder.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0b1000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        structDecoder.endStructure(descriptor)
        // Arguments go mask, status (local3), message (local1), persianMessage (local2), result
        // (local0), which is not index order.
        return SearchAddressResponse(bitMask0, local3, local1, local2, local0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SearchAddressResponse) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Encoding writes in index order with result first, whatever the constructor order is.
        structEncoder.encodeSerializableElement(descriptor, 0, SearchAddressResponse.serializers[0] as KSerializer<List<SearchAddressResponseResult>>, value.result)
        structEncoder.encodeStringElement(descriptor, 1, value.message)
        structEncoder.encodeStringElement(descriptor, 2, value.persianMessage)
        structEncoder.encodeIntElement(descriptor, 3, value.status)
        structEncoder.endStructure(descriptor)
    }
}
