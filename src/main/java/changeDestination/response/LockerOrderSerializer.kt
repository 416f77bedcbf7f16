/*
 * Converts LockerOrder values to and from any kotlinx.serialization format through a fixed
 * 20-element descriptor. serialize writes every field in index order, with elements 4 to 8 as
 * nullable strings, 19 as a Boolean and the rest as plain strings. deserialize accepts elements in
 * whatever order the decoder yields them, records each one seen in a bit mask, and hands the mask
 * plus all values to a LockerOrder constructor. childSerializers lists the same per-index
 * serializers, so the descriptor, both methods and that array must share one index order.
 */
@file:OptIn(InternalSerializationApi::class)
// The generated descriptor and the primitive serializers are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package changeDestination.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LockerOrderSerializer : GeneratedSerializer<LockerOrder> {
    /**
     * Each addElement position is the index used by serialize, deserialize and childSerializers;
     * false marks every element as not optional, and 20 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.response.OrderToLockerResponse",this , 20).apply {
        addElement("destinationCity", false)
        addElement("destinationCityDescription", false)
        addElement("destinationText", false)
        addElement("id", false)
        addElement("lockerAddress", false)
        addElement("lockerId", false)
        addElement("lockerName", false)
        addElement("lockerOrderNumber", false)
        addElement("orderNumber", false)
        addElement("receiverCellNumber", false)
        addElement("receiverLastName", false)
        addElement("receiverName", false)
        addElement("registerCellNumber", false)
        addElement("registerDate", false)
        addElement("registerLastName", false)
        addElement("registerName", false)
        addElement("registerTime", false)
        addElement("state", false)
        addElement("trackNumber", false)
        addElement("validForInsert", false)
    }

    override fun serialize(encoder: Encoder, value: LockerOrder) {
        // Elements are written strictly from 0 to 19 between beginStructure and endStructure;
        // formats that rely on position need this order to match the descriptor.
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.destinationCity)
        output.encodeStringElement(descriptor, 1, value.destinationCityDescription)
        output.encodeStringElement(descriptor, 2, value.destinationText)
        output.encodeStringElement(descriptor, 3, value.id)
        // Indices 4 through 8 may hold null, so they use the nullable serializable path with
        // StringSerializer instead of encodeStringElement, which takes a non-null String.
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.lockerAddress)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.lockerId)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.lockerName)
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.lockerOrderNumber)
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.orderNumber)
        output.encodeStringElement(descriptor, 9, value.receiverCellNumber)
        output.encodeStringElement(descriptor, 10, value.receiverLastName)
        output.encodeStringElement(descriptor, 11, value.receiverName)
        output.encodeStringElement(descriptor, 12, value.registerCellNumber)
        output.encodeStringElement(descriptor, 13, value.registerDate)
        output.encodeStringElement(descriptor, 14, value.registerLastName)
        output.encodeStringElement(descriptor, 15, value.registerName)
        output.encodeStringElement(descriptor, 16, value.registerTime)
        output.encodeStringElement(descriptor, 17, value.state)
        output.encodeStringElement(descriptor, 18, value.trackNumber)
        // The only non-string element; index 19 lines up with BooleanSerializer, the last entry of
        // childSerializers.
        output.encodeBooleanElement(descriptor, 19, value.validForInsert)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LockerOrder {
        val dec = decoder.beginStructure(descriptor)
        // Each local starts as null (or false for validForInsert) and is filled only when its
        // element appears in the input, so an absent element reaches the constructor as that
        // default with its mask bit clear.
        var destinationCity: String? = null
        var destinationCityDescription: String? = null
        var destinationText: String? = null
        var id: String? = null
        var lockerAddress: String? = null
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
        var validForInsert: Boolean = false
        // Bit n is set when element n is decoded: for example, receiving only id (3) and state
        // (17) gives 0x8 or 0x20000 = 0x20008; twenty elements fit in bits 0 to 19 of one Int.
        var bitMask0 = 0

        var decodingIndex = true
        while (decodingIndex) {
            // decodeElementIndex returns the next element index present in the input, or -1
            // (CompositeDecoder.DECODE_DONE) once the structure is exhausted, which ends the loop;
            // any other index outside 0..19 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> decodingIndex = false
                0 -> {
                    destinationCity = dec.decodeStringElement(descriptor, 0)
                    // 0x00_00_00_01 is bit 0, the bit for index 0; each later branch moves one bit
                    // higher, up to 0x00_08_00_00 for index 19.
                    bitMask0 = bitMask0 or 0x00_00_00_01
                }
                1 -> {
                    destinationCityDescription = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00_00_00_02
                }
                2 -> {
                    destinationText = dec.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x00_00_00_04
                }
                3 -> {
                    id = dec.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00_00_00_08
                }
                4 -> {
                    // The current lockerAddress is passed as previousValue to the decoder; a null
                    // in the input stores null but still sets bit 4, unlike an element that never
                    // appears.
                    lockerAddress = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, lockerAddress)
                    bitMask0 = bitMask0 or 0x00_00_00_10
                }
                5 -> {
                    lockerId = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, lockerId)
                    bitMask0 = bitMask0 or 0x00_00_00_20
                }
                6 -> {
                    lockerName = dec.decodeNullableSerializableElement(descriptor, 6, StringSerializer, lockerName)
                    bitMask0 = bitMask0 or 0x00_00_00_40
                }
                7 -> {
                    lockerOrderNumber = dec.decodeNullableSerializableElement(descriptor, 7, StringSerializer, lockerOrderNumber)
                    bitMask0 = bitMask0 or 0x00_00_00_80
                }
                8 -> {
                    orderNumber = dec.decodeNullableSerializableElement(descriptor, 8, StringSerializer, orderNumber)
                    bitMask0 = bitMask0 or 0x00_00_01_00
                }
                9 -> {
                    receiverCellNumber = dec.decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x00_00_02_00
                }
                10 -> {
                    receiverLastName = dec.decodeStringElement(descriptor, 10)
                    bitMask0 = bitMask0 or 0x00_00_04_00
                }
                11 -> {
                    receiverName = dec.decodeStringElement(descriptor, 11)
                    bitMask0 = bitMask0 or 0x00_00_08_00
                }
                12 -> {
                    registerCellNumber = dec.decodeStringElement(descriptor, 12)
                    bitMask0 = bitMask0 or 0x00_00_10_00
                }
                13 -> {
                    registerDate = dec.decodeStringElement(descriptor, 13)
                    bitMask0 = bitMask0 or 0x00_00_20_00
                }
                14 -> {
                    registerLastName = dec.decodeStringElement(descriptor, 14)
                    bitMask0 = bitMask0 or 0x00_00_40_00
                }
                15 -> {
                    registerName = dec.decodeStringElement(descriptor, 15)
                    bitMask0 = bitMask0 or 0x00_00_80_00
                }
                16 -> {
                    registerTime = dec.decodeStringElement(descriptor, 16)
                    bitMask0 = bitMask0 or 0x00_01_00_00
                }
                17 -> {
                    state = dec.decodeStringElement(descriptor, 17)
                    bitMask0 = bitMask0 or 0x00_02_00_00
                }
                18 -> {
                    trackNumber = dec.decodeStringElement(descriptor, 18)
                    bitMask0 = bitMask0 or 0x00_04_00_00
                }
                19 -> {
                    // If this element is absent, validForInsert keeps false and bit 19 (0x80000)
                    // stays clear.
                    validForInsert = dec.decodeBooleanElement(descriptor, 19)
                    bitMask0 = bitMask0 or 0x00_08_00_00
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Called only after decodeElementIndex reported -1, closing the structure opened by
        // beginStructure.
        dec.endStructure(descriptor)

        // Arguments follow descriptor order after the mask; the mask tells the constructor which
        // of the 20 elements were present, since the null or false defaults alone cannot separate
        // an absent element from a decoded null.
        return LockerOrder(
            bitMask0,
            destinationCity, destinationCityDescription, destinationText,
            id, lockerAddress, lockerId, lockerName, lockerOrderNumber,
            orderNumber, receiverCellNumber, receiverLastName,
            receiverName, registerCellNumber, registerDate, registerLastName,
            registerName, registerTime, state, trackNumber,validForInsert
        )

    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The local named String shadows the type name and holds StringSerializer only to shorten
        // the array below.
        val String = StringSerializer

        // Entry n is the serializer for element n: indices 4 to 8 use the nullable wrapper,
        // matching the nullable encode and decode calls, and index 19 is BooleanSerializer.
        return arrayOf(String, String, String, String, String.nullable, String.nullable, String.nullable, String.nullable, String.nullable, String, String, String, String, String, String, String, String, String, String, BooleanSerializer )
    }

}
