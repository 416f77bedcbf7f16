/*
 * Reads and writes RegionResponse through kotlinx.serialization's internal GeneratedSerializer
 * API, hence the suppressed visibility errors and the opt-ins. Eleven required elements sit at
 * indices 0 to 10. deserialize accepts them in any order, records each one in a bit mask, and
 * constructs the object only when all eleven bits are set; serialize writes them in index order.
 * Only unitName, at index 10, is nullable, and every other element, isActive included, is read and
 * written as a plain string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.bazar.response

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object RegionResponseSerializer : GeneratedSerializer<RegionResponse> {
    /**
     * The addElement order sets the indices used by childSerializers, the when branches and
     * serialize. All eleven elements are non-optional, so the decoder must report each one,
     * unitName included.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor(
            "ir.bravifen.melmevik.data.model.bazar.response.RegionResponse",
            RegionResponseSerializer,
            11
        ) {
        init {
            addElement("carrierCellNumber", isOptional = false)
            addElement("carrierId", isOptional = false)
            addElement("carrierName", isOptional = false)
            addElement("cityId", isOptional = false)
            addElement("cityName", isOptional = false)
            addElement("id", isOptional = false)
            addElement("isActive", isOptional = false)
            addElement("regionCode", isOptional = false)
            addElement("regionName", isOptional = false)
            addElement("unitId", isOptional = false)
            addElement("unitName", isOptional = false)
        }
    }

    /**
     * Indexed like the descriptor; only the last entry, unitName, is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =  arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable
    )


    /**
     * Decodes one region object, rejects unknown indices, and throws if any element never
     * appeared.
     */
    override fun deserialize(decoder: Decoder): RegionResponse {
        val composite = decoder.beginStructure(descriptor)
        lateinit var carrierCellNumber: String
        lateinit var carrierId: String
        lateinit var carrierName: String
        lateinit var cityId: String
        lateinit var cityName: String
        lateinit var id: String
        lateinit var isActive: String
        lateinit var regionCode: String
        lateinit var regionName: String
        lateinit var unitId: String
        // unitName is the only local that starts at null instead of being lateinit, since the
        // constructor parameter it feeds accepts null.
        var unitName: String? = null
        // Bit i marks element i as read, from 0x1 for carrierCellNumber to 0x400 for unitName.
        var seen = 0
        var reading = true
        while (reading) {
            // Any index that is neither DECODE_DONE nor 0 to 10 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    carrierCellNumber = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    carrierId = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    carrierName = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    cityId = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    cityName = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    id = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    // isActive is read as a string, not a boolean, so its text is kept exactly as
                    // it was given.
                    isActive = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    regionCode = composite.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    regionName = composite.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    unitId = composite.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    // A null unitName decodes to null and still sets bit 0x400, so an explicit
                    // null satisfies the mask check.
                    unitName = composite.decodeNullableSerializableElement(
                        descriptor, 10, String.serializer(), unitName
                    )
                    seen = seen or 0x400
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the mask check, so the object is fully consumed before any
        // missing-field error.
        composite.endStructure(descriptor)
        // All eleven fields are required.
        if ((seen and 0x7ff) != 0x7ff) {
            // Example: 0x7ff is eleven one bits. If isActive (0x40) was never read, seen is 0x7bf
            // and isActive is reported as missing.
            throwMissingFieldException(seen, 0x7ff, descriptor)
        }
        // Once past the check, every lateinit local is set, so none of these reads throws.
        return RegionResponse(
            carrierCellNumber = carrierCellNumber,
            carrierId = carrierId,
            carrierName = carrierName,
            cityId = cityId,
            cityName = cityName,
            id = id,
            isActive = isActive,
            regionCode = regionCode,
            regionName = regionName,
            unitId = unitId,
            unitName = unitName
        )
    }

    /**
     * Writes all eleven elements in index order and skips none, to match the required flags.
     * unitName goes through the nullable call, so a null is passed on to the format.
     */
    override fun serialize(encoder: Encoder, value: RegionResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.carrierCellNumber)
        composite.encodeStringElement(descriptor, 1, value.carrierId)
        composite.encodeStringElement(descriptor, 2, value.carrierName)
        composite.encodeStringElement(descriptor, 3, value.cityId)
        composite.encodeStringElement(descriptor, 4, value.cityName)
        composite.encodeStringElement(descriptor, 5, value.id)
        composite.encodeStringElement(descriptor, 6, value.isActive)
        composite.encodeStringElement(descriptor, 7, value.regionCode)
        composite.encodeStringElement(descriptor, 8, value.regionName)
        composite.encodeStringElement(descriptor, 9, value.unitId)
        composite.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.unitName)
        composite.endStructure(descriptor)
    }
}
