/*
 * Reads and writes CityIGTResponse as a four-element kotlinx.serialization structure. The
 * descriptor fixes the element names and indices 0 to 3, and childSerializers lists the matching
 * value serializers in the same order. deserialize and serialize both address elements by those
 * indices. Decoding gathers values into locals in whatever order they arrive and records each one
 * in a bit mask. It leaves the presence check to the CityIGTResponse mask constructor.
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
object CityIGTResponseSerializer : GeneratedSerializer<CityIGTResponse> {
    /**
     * Index order here must match childSerializers, the when branches in deserialize and the
     * indices in serialize. Every element is required, so each one owns a bit in the mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.city.response.CityIGTResponse", this, 4).apply {
        addElement("id", isOptional = false)
        addElement("provinceId", isOptional = false)
        addElement("provinceTitle", isOptional = false)
        addElement("title", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): CityIGTResponse {
        val descriptor = this.descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read; after the loop the constructor demands 0b1111.
        var bitMask0 = 0
        var local0 = 0
        var local1 = 0
        var local2: String? = null
        var local3: String? = null
        loop@ while (true) {
            // Indices come in the order the input presents them. A repeated key overwrites its
            // local and sets the same bit again, and any index outside 0..3 throws
            // UnknownFieldException.
            when (val i = structDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = structDecoder.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    local1 = structDecoder.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    local2 = structDecoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    local3 = structDecoder.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0b1000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        structDecoder.endStructure(descriptor)
        // Ints start at 0 and strings at null, so only the mask check catches an absent field, not
        // these defaults.
        return CityIGTResponse(bitMask0, local0, local1, local2, local3)
    }

    override fun serialize(encoder: Encoder, value: CityIGTResponse) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeIntElement(descriptor, 0, value.id)
        structEncoder.encodeIntElement(descriptor, 1, value.provinceId)
        structEncoder.encodeStringElement(descriptor, 2, value.provinceTitle)
        structEncoder.encodeStringElement(descriptor, 3, value.title)
        structEncoder.endStructure(descriptor)
    }
}
