/*
 * Converts AccountUpdateRequest to and from any kotlinx.serialization format by hand, using
 * library internals that the file-level suppression makes reachable. The descriptor fixes fourteen
 * element names and their indices. childSerializers lists a serializer for each index in the same
 * order, and deserialize and serialize both address elements by those indices. Decoding gathers
 * fields in whatever order the format yields them and records each one in a bit mask. Only after
 * that does it check that the five required fields arrived and build the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.request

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

/**
 * Holds no state apart from the lazily built descriptor, which is created once on first access and
 * reused by every call.
 */
@OptIn(InternalSerializationApi::class)
object AccountUpdateRequestSerializer : GeneratedSerializer<AccountUpdateRequest> {
    /**
     * Element order here is the index contract: address is 0 and orgName is 13, matching the when
     * branches and encode calls below. The count 14 passed to the constructor must equal the
     * number of addElement calls, and the second argument marks an element optional, so only
     * indices 0 to 4 are required.
     */
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.profile.request.AccountUpdateRequest",
                AccountUpdateRequestSerializer, 14).apply {
            addElement("address", false)
            addElement("birthday", false)
            addElement("email", false)
            addElement("isReal", false)
            addElement("cellNumber", false)
            addElement("job", true)
            addElement("lastName", true)
            addElement("name", true)
            addElement("sex", true)
            addElement("nationalId", true)
            addElement("economicCode", true)
            addElement("certificate", true)
            addElement("telNumber", true)
            addElement("orgName", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer is shared across the array, whose order must follow the
        // descriptor: non-null serializers for the five required elements and nullable ones for
        // indices 5 to 13.
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable)
    }
    
    override fun deserialize(decoder: Decoder): AccountUpdateRequest {
        // Reads the lazy property once into a local so the loop does not go through the delegate
        // for every element.
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        // Every field starts as null, including the required ones, so absence can be detected
        // after the loop; each index sets the bit equal to 1 shl index, e.g. index 4 sets 0x10.
        var address: String? = null
        var birthday: String? = null
        var email: String? = null
        var isReal: String? = null
        var cellNumber: String? = null
        var job: String? = null
        var lastName: String? = null
        var name: String? = null
        var sex: String? = null
        var nationalId: String? = null
        var economicCode: String? = null
        var certificate: String? = null
        var telNumber: String? = null
        var orgName: String? = null
        var bitMask0 = 0
        // Loops until the decoder reports DECODE_DONE; a key seen twice is decoded again, the
        // later value wins, and its bit simply stays set.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    address = dec.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    birthday = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    email = dec.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    isReal = dec.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    cellNumber = dec.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    // The current value is passed as the previous value; an explicit null in the
                    // input leaves job null but still sets bit 0x20.
                    job = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), job)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    lastName = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), lastName)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    name = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), name)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    sex = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer(), sex)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    nationalId = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), nationalId)
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    economicCode = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(),
                            economicCode)
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    certificate = dec.decodeNullableSerializableElement(descriptor, 11, String.serializer(), certificate)
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    telNumber = dec.decodeNullableSerializableElement(descriptor, 12, String.serializer(), telNumber)
                    bitMask0 = bitMask0 or 0x1000
                }
                13 -> {
                    orgName = dec.decodeNullableSerializableElement(descriptor, 13, String.serializer(), orgName)
                    bitMask0 = bitMask0 or 0x2000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Ends the structure before validating, so the decoder has consumed the whole object even
        // when a required field turns out to be missing.
        dec.endStructure(descriptor)
        // only the first five fields are required
        if ((bitMask0 and 0x1f) != 0x1f) throwMissingFieldException(bitMask0, 0x1f, descriptor)
        // The not-null assertions cannot fail here because the mask check above guarantees that
        // all five required locals were assigned.
        return AccountUpdateRequest(address!!, birthday!!, email!!, isReal!!, cellNumber!!, job, lastName, name, sex,
            nationalId, economicCode, certificate, telNumber, orgName)
    }
    
    override fun serialize(encoder: Encoder, value: AccountUpdateRequest) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Required elements are written unconditionally, in index order.
        output.encodeStringElement(descriptor, 0, value.address)
        output.encodeStringElement(descriptor, 1, value.birthday)
        output.encodeStringElement(descriptor, 2, value.email)
        output.encodeStringElement(descriptor, 3, value.isReal)
        output.encodeStringElement(descriptor, 4, value.cellNumber)
        // An optional field is written when it is non-null or when the encoder asks for defaults
        // to be written, as Json does with encodeDefaults enabled, in which case an explicit null
        // is emitted; otherwise a null field is left out of the output.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.job != null)
                output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.job)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.lastName != null)
                output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.lastName)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.name != null)
                output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.name)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.sex != null)
                output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.sex)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.nationalId != null)
                output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.nationalId)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.economicCode != null)
                output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.economicCode)
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.certificate != null)
                output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.certificate)
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.telNumber != null)
                output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.telNumber)
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.orgName != null)
                output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.orgName)
        // Closes the structure opened above; every element write has to happen between these two
        // calls.
        output.endStructure(descriptor)
    }
}
