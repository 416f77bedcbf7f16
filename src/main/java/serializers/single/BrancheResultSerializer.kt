/*
 * Maps BrancheResult to and from any kotlinx.serialization format as a structure of thirteen
 * nullable, optional string elements. The descriptor fixes each field's index, and
 * childSerializers, serialize and deserialize all use the same indices 0 to 12. Adding, removing
 * or reordering a field therefore means changing all four places together. Encoding leaves out
 * null fields unless the format asks for defaults. Decoding fills whichever keys arrive, in any
 * order, and leaves the rest null, so a round trip without defaults still restores every value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers.single

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object BrancheResultSerializer : GeneratedSerializer<BrancheResult> {
    /**
     * The element names are the keys a format such as JSON reads and writes. Marking every element
     * isOptional tells formats that any key may be absent, which matches deserialize, since it
     * never requires a key.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.domain.model.branches.result.BrancheResult") {
        element("address", String.serializer().nullable.descriptor, isOptional = true)
        element("branchCode", String.serializer().nullable.descriptor, isOptional = true)
        element("branchType", String.serializer().nullable.descriptor, isOptional = true)
        element("cityTitle", String.serializer().nullable.descriptor, isOptional = true)
        element("email", String.serializer().nullable.descriptor, isOptional = true)
        element("lat", String.serializer().nullable.descriptor, isOptional = true)
        element("lon", String.serializer().nullable.descriptor, isOptional = true)
        element("ownerFullName", String.serializer().nullable.descriptor, isOptional = true)
        element("ownerMobile", String.serializer().nullable.descriptor, isOptional = true)
        element("postalCode", String.serializer().nullable.descriptor, isOptional = true)
        element("provinceTitle", String.serializer().nullable.descriptor, isOptional = true)
        element("telNumbers", String.serializer().nullable.descriptor, isOptional = true)
        element("title", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Returns one nullable string serializer per element, in descriptor order. A single
     * String.serializer() instance is reused and wrapped thirteen times.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    /**
     * Each element is guarded the same way: it is written when its value is non-null, or when
     * shouldEncodeElementDefault reports that the format wants defaults too (for JSON, the
     * encodeDefaults setting). With defaults off, a result whose only non-null field is title =
     * "Main" produces just the title key. With defaults on, all thirteen keys appear, twelve of
     * them as null.
     */
    override fun serialize(encoder: Encoder, value: BrancheResult) {
        encoder.encodeStructure(descriptor) { // this: CompositeEncoder
            if (shouldEncodeElementDefault(descriptor, 0) || value.address != null) {
                // encodeNullableSerializableElement takes the non-null String serializer and
                // handles a null value itself. That is how nulls get written when the guard passes
                // because of shouldEncodeElementDefault.
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.address)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.branchCode != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.branchCode)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.branchType != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.branchType)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.cityTitle != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.cityTitle)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.email != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.email)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.lat != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.lat)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.lon != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.lon)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.ownerFullName != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.ownerFullName)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.ownerMobile != null) {
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.ownerMobile)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.postalCode != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.postalCode)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.provinceTitle != null) {
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.provinceTitle)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.telNumbers != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.telNumbers)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.title)
            }
        }
    }

    /**
     * Reads element indices until the decoder reports DECODE_DONE, so keys can arrive in any order
     * and any subset of them is accepted.
     */
    override fun deserialize(decoder: Decoder): BrancheResult {
        return decoder.decodeStructure(descriptor) { // this: CompositeDecoder
            // Every local starts null, so a key that never arrives leaves that field null in the
            // result. Nothing is rejected for being absent.
            var address: String? = null
            var branchCode: String? = null
            var branchType: String? = null
            var cityTitle: String? = null
            var email: String? = null
            var lat: String? = null
            var lon: String? = null
            var ownerFullName: String? = null
            var ownerMobile: String? = null
            var postalCode: String? = null
            var provinceTitle: String? = null
            var telNumbers: String? = null
            var title: String? = null
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // An explicit null in the input decodes to null. If a key appears more than
                    // once, each read overwrites the local, so the last one read wins.
                    0 -> address = decodeNullableSerializableElement(descriptor, 0, String.serializer(), address)
                    1 -> branchCode = decodeNullableSerializableElement(descriptor, 1, String.serializer(), branchCode)
                    2 -> branchType = decodeNullableSerializableElement(descriptor, 2, String.serializer(), branchType)
                    3 -> cityTitle = decodeNullableSerializableElement(descriptor, 3, String.serializer(), cityTitle)
                    4 -> email = decodeNullableSerializableElement(descriptor, 4, String.serializer(), email)
                    5 -> lat = decodeNullableSerializableElement(descriptor, 5, String.serializer(), lat)
                    6 -> lon = decodeNullableSerializableElement(descriptor, 6, String.serializer(), lon)
                    7 -> ownerFullName = decodeNullableSerializableElement(descriptor, 7, String.serializer(), ownerFullName)
                    8 -> ownerMobile = decodeNullableSerializableElement(descriptor, 8, String.serializer(), ownerMobile)
                    9 -> postalCode = decodeNullableSerializableElement(descriptor, 9, String.serializer(), postalCode)
                    10 -> provinceTitle = decodeNullableSerializableElement(descriptor, 10, String.serializer(), provinceTitle)
                    11 -> telNumbers = decodeNullableSerializableElement(descriptor, 11, String.serializer(), telNumbers)
                    12 -> title = decodeNullableSerializableElement(descriptor, 12, String.serializer(), title)
                    // DECODE_DONE ends the loop. Any index outside 0 to 12 falls to the else
                    // branch and fails with UnknownFieldException, so a decoder that reports
                    // unknown keys instead of skipping them aborts the whole decode.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // Builds the result directly from the locals with no checks: for example, lat and lon
            // stay as the raw strings received, and empty strings are kept as they are.
            BrancheResult(
                address = address,
                branchCode = branchCode,
                branchType = branchType,
                cityTitle = cityTitle,
                email = email,
                lat = lat,
                lon = lon,
                ownerFullName = ownerFullName,
                ownerMobile = ownerMobile,
                postalCode = postalCode,
                provinceTitle = provinceTitle,
                telNumbers = telNumbers,
                title = title,
            )
        }
    }
}
