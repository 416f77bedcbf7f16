/*
 * Reads and writes GeoNamesResponse as a nine-element structure of strings. Six elements use plain
 * string element calls. Three of them, lat, lon and parentId at indices 3, 4 and 6, go through a
 * nullable string serializer, both in childSerializers and in the decode and encode paths.
 * deserialize tracks one presence bit per index and leaves the all-present check to the
 * GeoNamesResponse mask constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package address.search

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GeoNamesResponseSerializer : GeneratedSerializer<GeoNamesResponse> {
    /**
     * Nine elements sit at indices 0 to 8. Their order must agree with childSerializers, the bit
     * positions in deserialize and the index arguments in serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.city.response.GeoNamesResponse", this, 9).apply {
        addElement("description", isOptional = false)
        addElement("id", isOptional = false)
        addElement("isActive", isOptional = false)
        addElement("lat", isOptional = false)
        addElement("lon", isOptional = false)
        addElement("lockerSupport", isOptional = false)
        addElement("parentId", isOptional = false)
        addElement("supportFirstMile", isOptional = false)
        addElement("type", isOptional = false)
    }

    /**
     * Nullable serializers sit exactly at slots 3, 4 and 6, matching the nullable constructor
     * parameters.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): GeoNamesResponse {
        val descriptor = this.descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        // Bit i stands for element i, so bit 8 (0b100000000 = 256) marks type. All nine bits
        // together make the 511 the constructor demands.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        loop@ while (true) {
            // Elements may arrive in any order, and any index outside 0..8 throws
            // UnknownFieldException.
            when (val i = structDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = structDecoder.decodeStringElement(descriptor, 0)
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
                    // A null in the input is stored as null but still counts as present, setting
                    // bit 3 (value 8).
                    local3 = structDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                    bitMask0 = bitMask0 or 0b1000
                }
                4 -> {
                    local4 = structDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                    bitMask0 = bitMask0 or 0b10000
                }
                5 -> {
                    local5 = structDecoder.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0b100000
                }
                6 -> {
                    // parentId follows the same rule: null is accepted, and bit 6 (value 64) is
                    // set either way.
                    local6 = structDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
                    bitMask0 = bitMask0 or 0b1000000
                }
                7 -> {
                    local7 = structDecoder.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0b10000000
                }
                8 -> {
                    local8 = structDecoder.decodeStringElement(descriptor, 8)
                    bitMask0 = bitMask0 or 0b100000000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        structDecoder.endStructure(descriptor)
        // Locals pass in index order; the constructor checks the mask before applying !! to the
        // required strings.
        return GeoNamesResponse(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7, local8)
    }

    /**
     * Writes every element in index order, 0 through 8, with no field skipped.
     */
    override fun serialize(encoder: Encoder, value: GeoNamesResponse) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeStringElement(descriptor, 0, value.description)
        structEncoder.encodeStringElement(descriptor, 1, value.id)
        structEncoder.encodeStringElement(descriptor, 2, value.isActive)
        // Nullable slots always go through the nullable serializer, so a null lat still produces
        // an element call.
        structEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.lat)
        structEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.lon)
        structEncoder.encodeStringElement(descriptor, 5, value.lockerSupport)
        structEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.parentId)
        structEncoder.encodeStringElement(descriptor, 7, value.supportFirstMile)
        structEncoder.encodeStringElement(descriptor, 8, value.type)
        structEncoder.endStructure(descriptor)
    }
}
