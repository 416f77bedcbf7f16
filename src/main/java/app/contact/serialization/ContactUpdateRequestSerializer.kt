/*
 * Encodes and decodes ContactUpdateRequest by hand against a fixed descriptor of 19 elements. The
 * descriptor fixes each element's name, index and optional flag. deserialize reads elements in
 * whatever order the format yields them and records each index in a bitmask. It then checks the
 * mask of required elements before it builds the object. serialize writes elements in index order:
 * the non-null fields always, and the nullable ones only when they hold a value or the format asks
 * for defaults. childSerializers must list the same types in the same index order as the
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contact.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContactUpdateRequestSerializer : GeneratedSerializer<ContactUpdateRequest> {
    /**
     * The count 19 must match the number of addElement calls. Each element's position here is its
     * index in deserialize, serialize and childSerializers, so reordering one without the others
     * maps values to the wrong fields.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ir.bravifen.melmevik.data.model.contact.request.ContactUpdateRequest",
            this,
            19,
        ).apply {
            // The boolean marks an element optional. True lets the input omit it, while false puts
            // its bit into the required mask that deserialize checks.
            addElement("addressFloor", true)
            addElement("addressNo", false)
            addElement("addressUnit", false)
            addElement("cellNumber", false)
            addElement("cityId", false)
            addElement("cityName", true)
            // countryId is marked required here, so decoded input must contain it even though the
            // class gives it a default of "1". That default only applies when the class is built
            // in code.
            addElement("countryId", false)
            addElement("displayName", false)
            // id, lat and lon have no default in the class but are optional here, so a missing key
            // leaves them null in the result.
            addElement("id", true)
            addElement("lastName", false)
            addElement("lat", true)
            addElement("lon", true)
            addElement("name", false)
            addElement("nationalId", true)
            addElement("postalCode", false)
            addElement("provinceName", true)
            addElement("text", false)
            addElement("textDetail", false)
            addElement("zipCode", true)
        }

    override fun deserialize(decoder: Decoder): ContactUpdateRequest {
        val input = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read. With 19 elements the highest bit is 1 shl 18,
        // well inside an Int.
        var seen = 0
        var addressFloor: String? = null
        var addressNo: String? = null
        var addressUnit: String? = null
        var cellNumber: String? = null
        var cityId: String? = null
        var cityName: String? = null
        var countryId: String? = null
        var displayName: String? = null
        var id: String? = null
        var lastName: String? = null
        var lat: String? = null
        var lon: String? = null
        var name: String? = null
        var nationalId: String? = null
        var postalCode: String? = null
        var provinceName: String? = null
        var text: String? = null
        var textDetail: String? = null
        var zipCode: String? = null
        // The loop runs until the decoder reports DECODE_DONE. The decoder picks the order, so
        // each branch must work no matter which element comes first.
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // For nullable elements the value read so far is passed in, and an explicit null
                // in the input stores null.
                0 -> addressFloor = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, addressFloor)
                // Required elements are read as non-null strings, so once their bit is set the
                // local is non-null.
                1 -> addressNo = input.decodeStringElement(descriptor, 1)
                2 -> addressUnit = input.decodeStringElement(descriptor, 2)
                3 -> cellNumber = input.decodeStringElement(descriptor, 3)
                4 -> cityId = input.decodeStringElement(descriptor, 4)
                5 -> cityName = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, cityName)
                6 -> countryId = input.decodeStringElement(descriptor, 6)
                7 -> displayName = input.decodeStringElement(descriptor, 7)
                8 -> id = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, id)
                9 -> lastName = input.decodeStringElement(descriptor, 9)
                10 -> lat = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, lat)
                11 -> lon = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, lon)
                12 -> name = input.decodeStringElement(descriptor, 12)
                13 -> nationalId = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer, nationalId)
                14 -> postalCode = input.decodeStringElement(descriptor, 14)
                15 -> provinceName = input.decodeNullableSerializableElement(descriptor, 15, StringSerializer, provinceName)
                16 -> text = input.decodeStringElement(descriptor, 16)
                17 -> textDetail = input.decodeStringElement(descriptor, 17)
                18 -> zipCode = input.decodeNullableSerializableElement(descriptor, 18, StringSerializer, zipCode)
                else -> throw UnknownFieldException(index)
            }
            // The shift runs only after a known index, since DECODE_DONE breaks out and any other
            // index throws above. A repeated key sets the same bit again, and its later string
            // replaces the earlier one.
            seen = seen or (1 shl index)
        }
        // Closes the structure opened by beginStructure. It runs before the required check, so a
        // missing field is reported only after the whole object has been read.
        input.endStructure(descriptor)
        // Bits of the elements that are not optional
        if ((seen and 0x352de) != 0x352de) {
            // 0x352de is the sum of bits 1, 2, 3, 4, 6, 7, 9, 12, 14, 16 and 17, which are the
            // elements marked false above. For example, input lacking cityId gives seen and
            // 0x352de equal to 0x352ce, so this throws and passes the seen and expected masks
            // along.
            throwMissingFieldException(seen, 0x352de, descriptor)
        }
        // Once the mask check passes, every required local has been assigned, so requireNotNull
        // only narrows the types. The optional locals pass through and stay null when absent. For
        // addressFloor, cityName, nationalId, provinceName and zipCode, null matches the class
        // defaults.
        return ContactUpdateRequest(
            addressFloor = addressFloor,
            addressNo = requireNotNull(addressNo) { "Field 'addressNo' is missing" },
            addressUnit = requireNotNull(addressUnit) { "Field 'addressUnit' is missing" },
            cellNumber = requireNotNull(cellNumber) { "Field 'cellNumber' is missing" },
            cityId = requireNotNull(cityId) { "Field 'cityId' is missing" },
            cityName = cityName,
            countryId = requireNotNull(countryId) { "Field 'countryId' is missing" },
            displayName = requireNotNull(displayName) { "Field 'displayName' is missing" },
            id = id,
            lastName = requireNotNull(lastName) { "Field 'lastName' is missing" },
            lat = lat,
            lon = lon,
            name = requireNotNull(name) { "Field 'name' is missing" },
            nationalId = nationalId,
            postalCode = requireNotNull(postalCode) { "Field 'postalCode' is missing" },
            provinceName = provinceName,
            text = requireNotNull(text) { "Field 'text' is missing" },
            textDetail = requireNotNull(textDetail) { "Field 'textDetail' is missing" },
            zipCode = zipCode
        )
    }

    /**
     * Index i here must give the serializer for element i of the descriptor. The nullable wrappers
     * sit exactly at the optional String? fields 0, 5, 8, 10, 11, 13, 15 and 18.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable
        )
    }

    /**
     * Elements are written in index order, and the required strings are always written. Each
     * nullable field is skipped when it is null, unless shouldEncodeElementDefault asks for it; in
     * that case an explicit null is written.
     */
    override fun serialize(encoder: Encoder, value: ContactUpdateRequest) {
        val output = encoder.beginStructure(descriptor)
        // For example, with addressFloor null and a format that does not encode defaults, no
        // addressFloor key is written. deserialize then gives null back because index 0 is
        // optional.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.addressFloor != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.addressFloor)
        }
        output.encodeStringElement(descriptor, 1, value.addressNo)
        output.encodeStringElement(descriptor, 2, value.addressUnit)
        output.encodeStringElement(descriptor, 3, value.cellNumber)
        output.encodeStringElement(descriptor, 4, value.cityId)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.cityName != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.cityName)
        }
        // countryId is written every time, even when it equals its default "1". This keeps the
        // output readable by deserialize, where this element is required.
        output.encodeStringElement(descriptor, 6, value.countryId)
        output.encodeStringElement(descriptor, 7, value.displayName)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.id)
        }
        output.encodeStringElement(descriptor, 9, value.lastName)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.lat != null) {
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.lat)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.lon != null) {
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.lon)
        }
        output.encodeStringElement(descriptor, 12, value.name)
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.nationalId != null) {
            output.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.nationalId)
        }
        output.encodeStringElement(descriptor, 14, value.postalCode)
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.provinceName != null) {
            output.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.provinceName)
        }
        output.encodeStringElement(descriptor, 16, value.text)
        output.encodeStringElement(descriptor, 17, value.textDetail)
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.zipCode != null) {
            output.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.zipCode)
        }
        // Closes the structure opened at the top, so every element write must happen before it.
        output.endStructure(descriptor)
    }
}
