/*
 * Converts OrderGetTariffPaymentTypeValuesRequest to and from any kotlinx.serialization format by
 * walking its 25 elements in a fixed index order. The descriptor fixes the element names and
 * order, and serialize writes every element in that order. deserialize reads elements in whatever
 * order the decoder reports them, recording each one in a bitmask. It then hands the mask and
 * values to the request's secondary constructor, which enforces that all are present. Index 18,
 * the parcels list, is handled through a serializer fetched from the request's companion
 * typeSerializers.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderGetTariffPaymentTypeValuesRequestSerializer :
    GeneratedSerializer<OrderGetTariffPaymentTypeValuesRequest> {
    /**
     * Element indices come from the addElement order below, and deserialize, serialize,
     * childSerializers and the constructor's bitmask all assume that same order; the false flag
     * marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.OrderGetTariffPaymentTypeValuesRequest", this, 25).apply {
            addElement("destinationCity", false)
            addElement("destinationLat", false)
            addElement("destinationLon", false)
            addElement("destinationNo", false)
            addElement("destinationPostalCode", false)
            addElement("destinationText", false)
            addElement("destinationTextDetail", false)
            addElement("destinationUnit", false)
            addElement("isLockerOrder", false)
            addElement("lockerId", false)
            addElement("originCity", false)
            addElement("originLat", false)
            addElement("originLon", false)
            addElement("originNo", false)
            addElement("originPostalCode", false)
            addElement("originText", false)
            addElement("originTextDetail", false)
            addElement("originUnit", false)
            // Index 18 is the only element that is not a string; moving it would break the
            // hard-coded typeSerializers[18] lookups and the 0x40000 bit.
            addElement("parcels", false)
            addElement("receiverCellNumber", false)
            addElement("receiverLastName", false)
            addElement("receiverName", false)
            addElement("senderCellNumber", false)
            addElement("senderLastName", false)
            addElement("senderName", false)
        }

    /**
     * Returns one serializer per element in descriptor order, for formats that inspect child
     * types; the 24 string slots share a single String serializer instance.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Position 18 takes the list serializer from the companion array, and the !! holds because
        // that slot is the non-null one there.
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            OrderGetTariffPaymentTypeValuesRequest.typeSerializers[18]!!,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
        )
    }

    /**
     * Reads elements until the decoder reports DECODE_DONE, so input order does not matter and a
     * repeated element overwrites the earlier value; an unknown index throws
     * UnknownFieldException. Missing elements are not checked here but in the constructor, after
     * endStructure.
     */
    override fun deserialize(decoder: Decoder): OrderGetTariffPaymentTypeValuesRequest = with(decoder.beginStructure(descriptor)) {
        // Accumulates one bit per decoded element; it starts at 0, so an empty object yields 0 and
        // the constructor reports all 25 elements as missing.
        var seen1 = 0
        // Each holder stays null until its element arrives; the constructor's mask check catches
        // any that are left null.
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        var field6: String? = null
        var field7: String? = null
        var field8: String? = null
        var field9: String? = null
        var field10: String? = null
        var field11: String? = null
        var field12: String? = null
        var field13: String? = null
        var field14: String? = null
        var field15: String? = null
        var field16: String? = null
        var field17: String? = null
        var field18: List<ParcelRequest>? = null
        var field19: String? = null
        var field20: String? = null
        var field21: String? = null
        var field22: String? = null
        var field23: String? = null
        var field24: String? = null
        mainLoop@ while (true) {
            // Returns the next element's index as defined by the descriptor, or DECODE_DONE when
            // the object ends.
            val elementIndex = decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    field0 = decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    field1 = decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                2 -> {
                    field2 = decodeStringElement(descriptor, 2)
                    seen1 = seen1 or 0x4
                }
                3 -> {
                    field3 = decodeStringElement(descriptor, 3)
                    seen1 = seen1 or 0x8
                }
                4 -> {
                    field4 = decodeStringElement(descriptor, 4)
                    seen1 = seen1 or 0x10
                }
                5 -> {
                    field5 = decodeStringElement(descriptor, 5)
                    seen1 = seen1 or 0x20
                }
                6 -> {
                    field6 = decodeStringElement(descriptor, 6)
                    seen1 = seen1 or 0x40
                }
                7 -> {
                    field7 = decodeStringElement(descriptor, 7)
                    seen1 = seen1 or 0x80
                }
                8 -> {
                    field8 = decodeStringElement(descriptor, 8)
                    seen1 = seen1 or 0x100
                }
                9 -> {
                    field9 = decodeStringElement(descriptor, 9)
                    seen1 = seen1 or 0x200
                }
                10 -> {
                    field10 = decodeStringElement(descriptor, 10)
                    seen1 = seen1 or 0x400
                }
                11 -> {
                    field11 = decodeStringElement(descriptor, 11)
                    seen1 = seen1 or 0x800
                }
                12 -> {
                    field12 = decodeStringElement(descriptor, 12)
                    seen1 = seen1 or 0x1000
                }
                13 -> {
                    field13 = decodeStringElement(descriptor, 13)
                    seen1 = seen1 or 0x2000
                }
                14 -> {
                    field14 = decodeStringElement(descriptor, 14)
                    seen1 = seen1 or 0x4000
                }
                15 -> {
                    field15 = decodeStringElement(descriptor, 15)
                    seen1 = seen1 or 0x8000
                }
                16 -> {
                    field16 = decodeStringElement(descriptor, 16)
                    seen1 = seen1 or 0x10000
                }
                17 -> {
                    field17 = decodeStringElement(descriptor, 17)
                    seen1 = seen1 or 0x20000
                }
                18 -> {
                    // Passes the previous field18 value as the old value, which the decoder may
                    // use when parcels appears twice; the unchecked cast matches the
                    // ListSerializer stored at index 18.
                    field18 = decodeSerializableElement(
                        descriptor,
                        18,
                        OrderGetTariffPaymentTypeValuesRequest.typeSerializers[18] as KSerializer<List<ParcelRequest>>,
                        field18,
                    )
                    // 0x40000 is 1 shl 18, matching the parcels index.
                    seen1 = seen1 or 0x40000
                }
                19 -> {
                    field19 = decodeStringElement(descriptor, 19)
                    seen1 = seen1 or 0x80000
                }
                20 -> {
                    field20 = decodeStringElement(descriptor, 20)
                    seen1 = seen1 or 0x100000
                }
                21 -> {
                    field21 = decodeStringElement(descriptor, 21)
                    seen1 = seen1 or 0x200000
                }
                22 -> {
                    field22 = decodeStringElement(descriptor, 22)
                    seen1 = seen1 or 0x400000
                }
                23 -> {
                    field23 = decodeStringElement(descriptor, 23)
                    seen1 = seen1 or 0x800000
                }
                24 -> {
                    field24 = decodeStringElement(descriptor, 24)
                    // This is the highest bit used, 1 shl 24 = 0x1000000, so the mask of all 25
                    // bits is 0x1ffffff.
                    seen1 = seen1 or 0x1000000
                }
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure before construction, so the decoder has finished with the object
        // before any missing-field exception is thrown.
        endStructure(descriptor)
        // Hands the raw mask and nullable values to the secondary constructor, which throws
        // MissingFieldException if any bit of 0x1ffffff is unset.
        OrderGetTariffPaymentTypeValuesRequest(
            seen1,
            field0,
            field1,
            field2,
            field3,
            field4,
            field5,
            field6,
            field7,
            field8,
            field9,
            field10,
            field11,
            field12,
            field13,
            field14,
            field15,
            field16,
            field17,
            field18,
            field19,
            field20,
            field21,
            field22,
            field23,
            field24,
        )
    }

    /**
     * Writes all 25 elements in index order, so output produced here carries every field the
     * deserializer requires.
     */
    override fun serialize(encoder: Encoder, value: OrderGetTariffPaymentTypeValuesRequest): Unit = value.let { self ->
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, self.destinationCity)
            encodeStringElement(descriptor, 1, self.destinationLat)
            encodeStringElement(descriptor, 2, self.destinationLon)
            encodeStringElement(descriptor, 3, self.destinationNo)
            encodeStringElement(descriptor, 4, self.destinationPostalCode)
            encodeStringElement(descriptor, 5, self.destinationText)
            encodeStringElement(descriptor, 6, self.destinationTextDetail)
            encodeStringElement(descriptor, 7, self.destinationUnit)
            encodeStringElement(descriptor, 8, self.isLockerOrder)
            encodeStringElement(descriptor, 9, self.lockerId)
            encodeStringElement(descriptor, 10, self.originCity)
            encodeStringElement(descriptor, 11, self.originLat)
            encodeStringElement(descriptor, 12, self.originLon)
            encodeStringElement(descriptor, 13, self.originNo)
            encodeStringElement(descriptor, 14, self.originPostalCode)
            encodeStringElement(descriptor, 15, self.originText)
            encodeStringElement(descriptor, 16, self.originTextDetail)
            encodeStringElement(descriptor, 17, self.originUnit)
            // Uses the same companion serializer as deserialize, so parcels round-trip through one
            // ListSerializer of ParcelRequest.
            encodeSerializableElement(
                descriptor,
                18,
                OrderGetTariffPaymentTypeValuesRequest.typeSerializers[18] as KSerializer<List<ParcelRequest>>,
                self.parcels,
            )
            encodeStringElement(descriptor, 19, self.receiverCellNumber)
            encodeStringElement(descriptor, 20, self.receiverLastName)
            encodeStringElement(descriptor, 21, self.receiverName)
            encodeStringElement(descriptor, 22, self.senderCellNumber)
            encodeStringElement(descriptor, 23, self.senderLastName)
            encodeStringElement(descriptor, 24, self.senderName)
        }
    }
}
