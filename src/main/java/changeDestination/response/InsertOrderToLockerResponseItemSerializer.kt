/*
 * Encodes and decodes InsertOrderToLockerResponseItem as a twenty-element structure whose indices
 * 0 to 19 follow the data class's property order. The descriptor names each element and
 * childSerializers supplies the matching serializer per index. serialize writes elements in index
 * order, and deserialize reads them back in whatever order the decoder reports. Every element is
 * declared non-optional, so a key must be present even for the nullable lockerId. Adding, removing
 * or reordering a property means updating the descriptor, childSerializers, both index lists and
 * the 0xfffff mask together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package changeDestination.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in covers the internal and experimental library APIs used here, and the file-level
 * suppression lets this object reach internal members such as throwMissingFieldException.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InsertOrderToLockerResponseItemSerializer :
    GeneratedSerializer<InsertOrderToLockerResponseItem> {

    /**
     * Element order here defines the index each property uses everywhere else in this object;
     * lockerId at 5 and validForInsert at 19 are the only elements that are not non-null strings.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.response.InsertOrderToLockerResponseItem") {
        element<String>("destinationCity", isOptional = false)
        element<String>("destinationCityDescription", isOptional = false)
        element<String>("destinationText", isOptional = false)
        element<String>("id", isOptional = false)
        element<String>("lockerAddress", isOptional = false)
        // Nullable type but still isOptional = false: an explicit null is accepted, an absent key
        // is not.
        element<String?>("lockerId", isOptional = false)
        element<String>("lockerName", isOptional = false)
        element<String>("lockerOrderNumber", isOptional = false)
        element<String>("orderNumber", isOptional = false)
        element<String>("receiverCellNumber", isOptional = false)
        element<String>("receiverLastName", isOptional = false)
        element<String>("receiverName", isOptional = false)
        element<String>("registerCellNumber", isOptional = false)
        element<String>("registerDate", isOptional = false)
        element<String>("registerLastName", isOptional = false)
        element<String>("registerName", isOptional = false)
        element<String>("registerTime", isOptional = false)
        element<String>("state", isOptional = false)
        element<String>("trackNumber", isOptional = false)
        element<Boolean>("validForInsert", isOptional = false)
    }

    /**
     * Must list one serializer per descriptor element in the same order; index 5 is the nullable
     * String serializer to match lockerId.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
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
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer()
        )
    }

    /**
     * Writes all twenty elements in index order; only lockerId uses the nullable path, and
     * validForInsert is written with the Boolean call.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: InsertOrderToLockerResponseItem) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.destinationCity)
            encodeStringElement(descriptor, 1, value.destinationCityDescription)
            encodeStringElement(descriptor, 2, value.destinationText)
            encodeStringElement(descriptor, 3, value.id)
            encodeStringElement(descriptor, 4, value.lockerAddress)
            // lockerId may be null, so it goes through the nullable serializable call rather than
            // encodeStringElement.
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.lockerId)
            encodeStringElement(descriptor, 6, value.lockerName)
            encodeStringElement(descriptor, 7, value.lockerOrderNumber)
            encodeStringElement(descriptor, 8, value.orderNumber)
            encodeStringElement(descriptor, 9, value.receiverCellNumber)
            encodeStringElement(descriptor, 10, value.receiverLastName)
            encodeStringElement(descriptor, 11, value.receiverName)
            encodeStringElement(descriptor, 12, value.registerCellNumber)
            encodeStringElement(descriptor, 13, value.registerDate)
            encodeStringElement(descriptor, 14, value.registerLastName)
            encodeStringElement(descriptor, 15, value.registerName)
            encodeStringElement(descriptor, 16, value.registerTime)
            encodeStringElement(descriptor, 17, value.state)
            encodeStringElement(descriptor, 18, value.trackNumber)
            encodeBooleanElement(descriptor, 19, value.validForInsert)
        }.endStructure(descriptor)
    }

    /**
     * Loops until DECODE_DONE, storing each element by index and setting bit 1 shl index in _seen;
     * any other index raises UnknownFieldException.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): InsertOrderToLockerResponseItem {
        // dec is the composite decoder for this object; every element read and the final
        // endStructure go through it.
        val dec = decoder.beginStructure(descriptor)
        var destinationCity: String? = null
        var destinationCityDescription: String? = null
        var destinationText: String? = null
        var id: String? = null
        var lockerAddress: String? = null
        // lockerId starts null and stays null if the input gives null, unlike the other strings,
        // whose null start is replaced before the asserts.
        var lockerId: String? = null
        var lockerName: String? = null
        var lockerOrderNumber: String? = null
        var orderNumber: String? = null
        var receiverCellNumber: String? = null
        var receiverLastName: String? = null
        var receiverName: String? = null
        var registerCellNumber: String? = null
        var registerDate: String? = null
        var registerLastName: String? = null
        var registerName: String? = null
        var registerTime: String? = null
        var state: String? = null
        var trackNumber: String? = null
        // false is only a placeholder; the mask check rejects input where validForInsert never
        // appeared.
        var validForInsert: Boolean = false
        // Twenty bits, one per element: bit i stands for index i, so the full set is 0xfffff.
        var _seen = 0

        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    destinationCity = dec.decodeStringElement(descriptor, 0)
                    // Bit values follow index order, 0x1 for index 0 up to 0x80000 for index 19; a
                    // repeated key sets the same bit again and the later value wins.
                    _seen = _seen or 0x00000001
                }
                1 -> {
                    destinationCityDescription = dec.decodeStringElement(descriptor, 1)
                    _seen = _seen or 0x00000002
                }
                2 -> {
                    destinationText = dec.decodeStringElement(descriptor, 2)
                    _seen = _seen or 0x00000004
                }
                3 -> {
                    id = dec.decodeStringElement(descriptor, 3)
                    _seen = _seen or 0x00000008
                }
                4 -> {
                    lockerAddress = dec.decodeStringElement(descriptor, 4)
                    _seen = _seen or 0x00000010
                }
                5 -> {
                    // Passes the current lockerId as the old value; a null read still sets bit
                    // 0x20, so null counts as present.
                    lockerId = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), lockerId)
                    _seen = _seen or 0x00000020
                }
                6 -> {
                    lockerName = dec.decodeStringElement(descriptor, 6)
                    _seen = _seen or 0x00000040
                }
                7 -> {
                    lockerOrderNumber = dec.decodeStringElement(descriptor, 7)
                   // Example: index 7 sets 1 shl 7 = 0x80, the lockerOrderNumber bit.
                   _seen = _seen or 0x00000080
                }
                8 -> {
                    orderNumber = dec.decodeStringElement(descriptor, 8)
                    _seen = _seen or 0x00000100
                }
                9 -> {
                    receiverCellNumber = dec.decodeStringElement(descriptor, 9)
                    _seen = _seen or 0x00000200
                }
                10 -> {
                    receiverLastName = dec.decodeStringElement(descriptor, 10)
                    _seen = _seen or 0x00000400
                }
                11 -> {
                    receiverName = dec.decodeStringElement(descriptor, 11)
                    _seen = _seen or 0x00000800
                }
                12 -> {
                    registerCellNumber = dec.decodeStringElement(descriptor, 12)
                    _seen = _seen or 0x00001000
                }
                13 -> {
                    registerDate = dec.decodeStringElement(descriptor, 13)
                    _seen = _seen or 0x00002000
                }
                14 -> {
                    registerLastName = dec.decodeStringElement(descriptor, 14)
                    _seen = _seen or 0x00004000
                }
                15 -> {
                    registerName = dec.decodeStringElement(descriptor, 15)
                    _seen = _seen or 0x00008000
                }
                16 -> {
                    registerTime = dec.decodeStringElement(descriptor, 16)
                    _seen = _seen or 0x00010000
                }
                17 -> {
                    state = dec.decodeStringElement(descriptor, 17)
                    _seen = _seen or 0x00020000
                }
                18 -> {
                    trackNumber = dec.decodeStringElement(descriptor, 18)
                    _seen = _seen or 0x00040000
                }
                19 -> {
                    validForInsert = dec.decodeBooleanElement(descriptor, 19)
                    // Index 19 gives 1 shl 19 = 0x80000, the highest bit, which makes the required
                    // mask 0xfffff.
                    _seen = _seen or 0x00080000
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before validation, so a missing-field error is raised only after
        // the decoder has consumed the whole object.
        dec.endStructure(descriptor)
        // every field is required
        if ((_seen and 0xfffff) != 0xfffff) {
            // Example: input lacking only trackNumber gives _seen = 0xbffff; 0xbffff and 0xfffff
            // differs from 0xfffff, so bit 0x40000, trackNumber, is reported missing.
            throwMissingFieldException(_seen, 0xfffff, descriptor)
        }
        // Each !! holds because reaching here means all twenty bits were set, so every
        // non-nullable string was assigned; lockerId passes through unasserted since null is a
        // valid value.
        return InsertOrderToLockerResponseItem(
            destinationCity = destinationCity!!,
            destinationCityDescription = destinationCityDescription!!,
            destinationText = destinationText!!,
            id = id!!,
            lockerAddress = lockerAddress!!,
            lockerId = lockerId,
            lockerName = lockerName!!,
            lockerOrderNumber = lockerOrderNumber!!,
            orderNumber = orderNumber!!,
            receiverCellNumber = receiverCellNumber!!,
            receiverLastName = receiverLastName!!,
            receiverName = receiverName!!,
            registerCellNumber = registerCellNumber!!,
            registerDate = registerDate!!,
            registerLastName = registerLastName!!,
            registerName = registerName!!,
            registerTime = registerTime!!,
            state = state!!,
            trackNumber = trackNumber!!,
            validForInsert = validForInsert
        )
    }
}
