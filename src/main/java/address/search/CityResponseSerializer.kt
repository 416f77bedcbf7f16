/*
 * Reads and writes CityResponse as a five-element structure. The geoNames list uses the
 * ListSerializer kept in CityResponse.childSerializers, so the companion array and this object
 * must agree on slot 0. count goes through a nullable Int serializer, and the rest go through
 * primitive element calls. deserialize collects values and presence bits, then hands them to the
 * CityResponse mask constructor, which throws if any of the five keys was absent.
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
object CityResponseSerializer : GeneratedSerializer<CityResponse> {
    /**
     * Indices 0 to 4 fix the branch numbers in deserialize and the order used in serialize and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.city.response.CityResponse", this, 5).apply {
        addElement("geoNames", isOptional = false)
        addElement("count", isOptional = false)
        addElement("message", isOptional = false)
        addElement("persianMessage", isOptional = false)
        addElement("status", isOptional = false)
    }

    /**
     * Slot 0 is never null here, because the companion array sets it when CityResponse is
     * initialized.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CityResponse.childSerializers[0]!!,
            Int.serializer().nullable,
            String.serializer(),
            String.serializer(),
            Int.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CityResponse {
        val descriptor = this.descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        val typeParamsSerializers = CityResponse.childSerializers
        var bitMask0 = 0
        var local0: List<GeoNamesResponse>? = null
        var local1: Int? = null
        var local2: String? = null
        var local3: String? = null
        var local4 = 0
        loop@ while (true) {
            when (val i = structDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current local0 is handed over as the previous value. The cast is
                    // unchecked, but it holds because slot 0 is a ListSerializer of
                    // GeoNamesResponseSerializer.
                    local0 = structDecoder.decodeSerializableElement(descriptor, 0, typeParamsSerializers[0] as KSerializer<List<GeoNamesResponse>>, local0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    // An explicit null in the input gives null here yet still sets bit 1, since
                    // the key was present.
                    local1 = structDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), local1)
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
                4 -> {
                    local4 = structDecoder.decodeIntElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0b10000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        structDecoder.endStructure(descriptor)
        // Arguments follow the mask constructor's order, which here matches the element indices.
        return CityResponse(bitMask0, local0, local1, local2, local3, local4)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CityResponse) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeSerializableElement(descriptor, 0, CityResponse.childSerializers[0] as KSerializer<List<GeoNamesResponse>>, value.geoNames)
        // A null count is passed to the encoder as null rather than skipped; whether it appears in
        // the output is up to the encoder.
        structEncoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.count)
        structEncoder.encodeStringElement(descriptor, 2, value.message)
        structEncoder.encodeStringElement(descriptor, 3, value.persianMessage)
        structEncoder.encodeIntElement(descriptor, 4, value.status)
        structEncoder.endStructure(descriptor)
    }
}
