/*
 * Converts DraftOrderRequest to and from any kotlinx.serialization format as a structure of 28
 * indexed elements. The descriptor fixes each element's name and index. Deserialize, serialize and
 * childSerializers all address elements by those same indexes, so all four must change together
 * when a property is added, removed or reordered. Decoding takes values in whatever order the
 * format yields them, records each one in a bit mask, and builds the object only once every
 * element has been seen. Encoding writes every element in index order, using a nullable string
 * serializer for originTextDetail and a list serializer for parcels.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in covers the internal-marked GeneratedSerializer and throwMissingFieldException, and
 * the experimental-marked descriptor helpers used below.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DraftOrderRequestSerializer : GeneratedSerializer<DraftOrderRequest> {
    /**
     * Built once when the object initializes and shared by every call. The position of each
     * element call becomes that element's index, which is the number decodeElementIndex returns
     * and every encode or decode call passes.
     */
    public override val descriptor: SerialDescriptor = run {
        // The serial name is a plain string, separate from the Kotlin package order.request. Any
        // format or polymorphic setup that records a type name sees this string, not the Kotlin
        // class name.
        buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.DraftOrderRequest") {
            // The arguments are the element name, its descriptor, no annotations and isOptional =
            // false, so each of the 28 elements is declared required.
            element("destinationCity", serialDescriptor<String>(), emptyList(), false)
            element("destinationLat", serialDescriptor<String>(), emptyList(), false)
            element("destinationLon", serialDescriptor<String>(), emptyList(), false)
            element("destinationNo", serialDescriptor<String>(), emptyList(), false)
            element("destinationPostalCode", serialDescriptor<String>(), emptyList(), false)
            element("destinationText", serialDescriptor<String>(), emptyList(), false)
            element("destinationTextDetail", serialDescriptor<String>(), emptyList(), false)
            element("destinationCityDescription", serialDescriptor<String>(), emptyList(), false)
            element("destinationUnit", serialDescriptor<String>(), emptyList(), false)
            element("isLockerOrder", serialDescriptor<String>(), emptyList(), false)
            element("lockerId", serialDescriptor<String>(), emptyList(), false)
            element("originCity", serialDescriptor<String>(), emptyList(), false)
            element("originLat", serialDescriptor<String>(), emptyList(), false)
            element("originLon", serialDescriptor<String>(), emptyList(), false)
            element("originNo", serialDescriptor<String>(), emptyList(), false)
            element("originPostalCode", serialDescriptor<String>(), emptyList(), false)
            element("originText", serialDescriptor<String>(), emptyList(), false)
            // The nullable String descriptor lets this element carry null, but it is still not
            // optional, so the element itself must be present.
            element("originTextDetail", serialDescriptor<String?>(), emptyList(), false)
            element("originUnit", serialDescriptor<String>(), emptyList(), false)
            // Describes a list whose items use ParcelRequest's descriptor; it matches the
            // ListSerializer used at index 19 in both directions.
            element("parcels", listSerialDescriptor<ParcelRequest>(), emptyList(), false)
            element("receiverCellNumber", serialDescriptor<String>(), emptyList(), false)
            element("receiverLastName", serialDescriptor<String>(), emptyList(), false)
            element("receiverName", serialDescriptor<String>(), emptyList(), false)
            element("senderCellNumber", serialDescriptor<String>(), emptyList(), false)
            element("senderLastName", serialDescriptor<String>(), emptyList(), false)
            element("senderName", serialDescriptor<String>(), emptyList(), false)
            element("senderNationalId", serialDescriptor<String>(), emptyList(), false)
            element("senderIsForeign", serialDescriptor<String>(), emptyList(), false)
        }
    }

    /**
     * Reads elements in the order the format reports them and stores each in a nullable local. It
     * constructs the object only after DECODE_DONE and after the required-field check passes.
     */
    override fun deserialize(decoder: Decoder): DraftOrderRequest = decoder.decodeStructure(descriptor) {
        var destinationCity: String? = null
        var destinationLat: String? = null
        var destinationLon: String? = null
        var destinationNo: String? = null
        var destinationPostalCode: String? = null
        var destinationText: String? = null
        var destinationTextDetail: String? = null
        var destinationCityDescription: String? = null
        var destinationUnit: String? = null
        var isLockerOrder: String? = null
        var lockerId: String? = null
        var originCity: String? = null
        var originLat: String? = null
        var originLon: String? = null
        var originNo: String? = null
        var originPostalCode: String? = null
        var originText: String? = null
        var originTextDetail: String? = null
        var originUnit: String? = null
        var parcels: List<ParcelRequest>? = null
        var receiverCellNumber: String? = null
        var receiverLastName: String? = null
        var receiverName: String? = null
        var senderCellNumber: String? = null
        var senderLastName: String? = null
        var senderName: String? = null
        var senderNationalId: String? = null
        var senderIsForeign: String? = null
        // Bit i is set when element i is read, and all 28 elements fit in the low 28 bits of one
        // Int. A repeated key overwrites the earlier value and leaves its bit set.
        var bitMask0 = 0
        // Runs until the decoder signals that the structure has no more elements.
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // decodeStringElement reads a non-null string for element 0; the same pattern
                    // repeats for each plain string element below.
                    destinationCity = decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    destinationLat = decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    destinationLon = decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    destinationNo = decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    destinationPostalCode = decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    destinationText = decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> {
                    // destinationTextDetail is read as a non-null String, unlike originTextDetail
                    // at index 17.
                    destinationTextDetail = decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> {
                    destinationCityDescription = decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> {
                    destinationUnit = decodeStringElement(descriptor, 8)
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                9 -> {
                    isLockerOrder = decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or (1 shl 9)
                }
                10 -> {
                    lockerId = decodeStringElement(descriptor, 10)
                    bitMask0 = bitMask0 or (1 shl 10)
                }
                11 -> {
                    originCity = decodeStringElement(descriptor, 11)
                    bitMask0 = bitMask0 or (1 shl 11)
                }
                12 -> {
                    originLat = decodeStringElement(descriptor, 12)
                    bitMask0 = bitMask0 or (1 shl 12)
                }
                13 -> {
                    originLon = decodeStringElement(descriptor, 13)
                    bitMask0 = bitMask0 or (1 shl 13)
                }
                14 -> {
                    originNo = decodeStringElement(descriptor, 14)
                    bitMask0 = bitMask0 or (1 shl 14)
                }
                15 -> {
                    originPostalCode = decodeStringElement(descriptor, 15)
                    bitMask0 = bitMask0 or (1 shl 15)
                }
                16 -> {
                    originText = decodeStringElement(descriptor, 16)
                    bitMask0 = bitMask0 or (1 shl 16)
                }
                17 -> {
                    // Accepts an explicit null and still sets bit 17, so a null value counts as
                    // present. The current local is passed as the previous value.
                    originTextDetail = decodeNullableSerializableElement(descriptor, 17, String.serializer(), originTextDetail)
                    bitMask0 = bitMask0 or (1 shl 17)
                }
                18 -> {
                    originUnit = decodeStringElement(descriptor, 18)
                    bitMask0 = bitMask0 or (1 shl 18)
                }
                19 -> {
                    // Decodes the whole list through ListSerializer. An empty list is accepted and
                    // counts as present, and any list already decoded is passed as the previous
                    // value.
                    parcels = decodeSerializableElement(descriptor, 19, ListSerializer(ParcelRequest.serializer()), parcels)
                    bitMask0 = bitMask0 or (1 shl 19)
                }
                20 -> {
                    receiverCellNumber = decodeStringElement(descriptor, 20)
                    bitMask0 = bitMask0 or (1 shl 20)
                }
                21 -> {
                    receiverLastName = decodeStringElement(descriptor, 21)
                    bitMask0 = bitMask0 or (1 shl 21)
                }
                22 -> {
                    receiverName = decodeStringElement(descriptor, 22)
                    bitMask0 = bitMask0 or (1 shl 22)
                }
                23 -> {
                    senderCellNumber = decodeStringElement(descriptor, 23)
                    bitMask0 = bitMask0 or (1 shl 23)
                }
                24 -> {
                    senderLastName = decodeStringElement(descriptor, 24)
                    bitMask0 = bitMask0 or (1 shl 24)
                }
                25 -> {
                    senderName = decodeStringElement(descriptor, 25)
                    bitMask0 = bitMask0 or (1 shl 25)
                }
                26 -> {
                    senderNationalId = decodeStringElement(descriptor, 26)
                    bitMask0 = bitMask0 or (1 shl 26)
                }
                27 -> {
                    senderIsForeign = decodeStringElement(descriptor, 27)
                    bitMask0 = bitMask0 or (1 shl 27)
                }
                // DECODE_DONE ends the loop. Any other index outside 0..27 throws
                // UnknownFieldException carrying that index.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        // Every one of the 28 fields is required
        if ((bitMask0 and 0xFFFFFFF) != 0xFFFFFFF) {
            // 0xFFFFFFF is 2^28 − 1, with the low 28 bits set. If only destinationText (index 5)
            // is missing, the mask is 0xFFFFFDF and the test fails. throwMissingFieldException
            // then reports the missing names, taken from the descriptor.
            throwMissingFieldException(bitMask0, 0xFFFFFFF, descriptor)
        }
        // The mask check guarantees every non-null local was assigned, so each !! only unwraps.
        // originTextDetail is passed as-is because null is a legal value.
        DraftOrderRequest(
            destinationCity = destinationCity!!,
            destinationLat = destinationLat!!,
            destinationLon = destinationLon!!,
            destinationNo = destinationNo!!,
            destinationPostalCode = destinationPostalCode!!,
            destinationText = destinationText!!,
            destinationTextDetail = destinationTextDetail!!,
            destinationCityDescription = destinationCityDescription!!,
            destinationUnit = destinationUnit!!,
            isLockerOrder = isLockerOrder!!,
            lockerId = lockerId!!,
            originCity = originCity!!,
            originLat = originLat!!,
            originLon = originLon!!,
            originNo = originNo!!,
            originPostalCode = originPostalCode!!,
            originText = originText!!,
            originTextDetail = originTextDetail,
            originUnit = originUnit!!,
            parcels = parcels!!,
            receiverCellNumber = receiverCellNumber!!,
            receiverLastName = receiverLastName!!,
            receiverName = receiverName!!,
            senderCellNumber = senderCellNumber!!,
            senderLastName = senderLastName!!,
            senderName = senderName!!,
            senderNationalId = senderNationalId!!,
            senderIsForeign = senderIsForeign!!,
        )
    }

    /**
     * Writes all 28 elements in index order with no default-skipping. How a null originTextDetail
     * appears in the output depends on the format.
     */
    override fun serialize(encoder: Encoder, value: DraftOrderRequest): Unit = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.destinationCity)
        encodeStringElement(descriptor, 1, value.destinationLat)
        encodeStringElement(descriptor, 2, value.destinationLon)
        encodeStringElement(descriptor, 3, value.destinationNo)
        encodeStringElement(descriptor, 4, value.destinationPostalCode)
        encodeStringElement(descriptor, 5, value.destinationText)
        encodeStringElement(descriptor, 6, value.destinationTextDetail)
        encodeStringElement(descriptor, 7, value.destinationCityDescription)
        encodeStringElement(descriptor, 8, value.destinationUnit)
        encodeStringElement(descriptor, 9, value.isLockerOrder)
        encodeStringElement(descriptor, 10, value.lockerId)
        encodeStringElement(descriptor, 11, value.originCity)
        encodeStringElement(descriptor, 12, value.originLat)
        encodeStringElement(descriptor, 13, value.originLon)
        encodeStringElement(descriptor, 14, value.originNo)
        encodeStringElement(descriptor, 15, value.originPostalCode)
        encodeStringElement(descriptor, 16, value.originText)
        // Goes through the nullable serializer, so a null is handed to the encoder as null rather
        // than through the non-null string path.
        encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.originTextDetail)
        encodeStringElement(descriptor, 18, value.originUnit)
        // Uses the same ListSerializer(ParcelRequest.serializer()) as deserialize, so both
        // directions agree on the item shape.
        encodeSerializableElement(descriptor, 19, ListSerializer(ParcelRequest.serializer()), value.parcels)
        encodeStringElement(descriptor, 20, value.receiverCellNumber)
        encodeStringElement(descriptor, 21, value.receiverLastName)
        encodeStringElement(descriptor, 22, value.receiverName)
        encodeStringElement(descriptor, 23, value.senderCellNumber)
        encodeStringElement(descriptor, 24, value.senderLastName)
        encodeStringElement(descriptor, 25, value.senderName)
        encodeStringElement(descriptor, 26, value.senderNationalId)
        encodeStringElement(descriptor, 27, value.senderIsForeign)
    }

    /**
     * Entry n is the serializer for descriptor element n: entry 17 is nullable and entry 19 is the
     * parcel list. A mismatch in order or count would pair elements with the wrong serializer.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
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
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        ListSerializer(ParcelRequest.serializer()),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )
}
