/*
 * Converts OrderInquiryResponseItem to and from a structured format one element at a time, using a
 * descriptor of 21 named elements whose indexes follow the constructor order. deserialize reads
 * elements in whatever order the input gives them and keeps each in a nullable local. It records
 * each seen index in a bit mask and, after the structure ends, fails unless all 21 bits are set;
 * only then does it build the item. serialize writes all 21 elements in index order. The two list
 * elements take their serializers from OrderInquiryResponseItem.serializers, so the descriptor,
 * the when branches, that array and the constructor must stay in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package insertorder.response

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object OrderInquiryResponseItemSerializer : kotlinx.serialization.internal.GeneratedSerializer<OrderInquiryResponseItem> {
    /**
     * The element count passed here must equal the number of addElement calls, and the order of
     * those calls fixes the indexes used below. Passing this serializer lets the descriptor take
     * its element descriptors from childSerializers. Every element is added with optional set to
     * false, so an absent key ends in a missing-field error and never in a default value.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.response.OrderInquiryResponseItem",
            OrderInquiryResponseItemSerializer, 21).also {
            it.addElement("canceled", false)
            it.addElement("countryId", false)
            it.addElement("destinationCity", false)
            it.addElement("destinationCityDescription", false)
            it.addElement("finalAmount", false)
            it.addElement("hasCod", false)
            it.addElement("id", false)
            it.addElement("isFavourite", false)
            it.addElement("isLockerOrder", false)
            it.addElement("options", false)
            it.addElement("originCity", false)
            it.addElement("originCityDescription", false)
            it.addElement("paidAmount", false)
            it.addElement("parcels", false)
            it.addElement("registerCellNumber", false)
            it.addElement("registerDate", false)
            it.addElement("registerLastName", false)
            it.addElement("registerName", false)
            it.addElement("registerTime", false)
            it.addElement("state", false)
            it.addElement("pickupOptions", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): OrderInquiryResponseItem {
        // The composite decoder opened here must be closed by endStructure after the loop, before
        // the mask check.
        val dec = decoder.beginStructure(descriptor)
        val serializers = OrderInquiryResponseItem.serializers
        // one bit per decoded element; every element is required
        var seenMask = 0
        var canceled: String? = null
        var countryId: String? = null
        var destinationCity: String? = null
        var destinationCityDescription: String? = null
        var finalAmount: String? = null
        var hasCod: String? = null
        var id: String? = null
        var isFavourite: String? = null
        var isLockerOrder: String? = null
        var options: List<OptionResponse>? = null
        var originCity: String? = null
        var originCityDescription: String? = null
        var paidAmount: String? = null
        var parcels: List<ParcelResponse>? = null
        var registerCellNumber: String? = null
        var registerDate: String? = null
        var registerLastName: String? = null
        var registerName: String? = null
        var registerTime: String? = null
        var state: String? = null
        var pickupOptions: String? = null
        // Runs until the decoder reports DECODE_DONE. Any index outside 0..20 reaches the else
        // branch and throws UnknownFieldException.
        loop@ while (true) {
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> canceled = dec.decodeStringElement(descriptor, i)
                1 -> countryId = dec.decodeStringElement(descriptor, i)
                2 -> destinationCity = dec.decodeStringElement(descriptor, i)
                3 -> destinationCityDescription = dec.decodeStringElement(descriptor, i)
                4 -> finalAmount = dec.decodeStringElement(descriptor, i)
                5 -> hasCod = dec.decodeStringElement(descriptor, i)
                6 -> id = dec.decodeStringElement(descriptor, i)
                7 -> isFavourite = dec.decodeStringElement(descriptor, i)
                8 -> isLockerOrder = dec.decodeStringElement(descriptor, i)
                // The earlier value is passed in, so a repeated options key is decoded again with
                // it as the previous value. The format decides whether that merges the lists or
                // replaces them. The cast holds only while slot 9 of the companion array is the
                // OptionResponse list serializer.
                9 -> options = dec.decodeSerializableElement(descriptor, i, serializers[i] as kotlinx.serialization.KSerializer<List<OptionResponse>>, options)
                10 -> originCity = dec.decodeStringElement(descriptor, i)
                11 -> originCityDescription = dec.decodeStringElement(descriptor, i)
                12 -> paidAmount = dec.decodeStringElement(descriptor, i)
                13 -> parcels = dec.decodeSerializableElement(descriptor, i, serializers[i] as kotlinx.serialization.KSerializer<List<ParcelResponse>>, parcels)
                14 -> registerCellNumber = dec.decodeStringElement(descriptor, i)
                15 -> registerDate = dec.decodeStringElement(descriptor, i)
                16 -> registerLastName = dec.decodeStringElement(descriptor, i)
                17 -> registerName = dec.decodeStringElement(descriptor, i)
                18 -> registerTime = dec.decodeStringElement(descriptor, i)
                19 -> state = dec.decodeStringElement(descriptor, i)
                // A JSON null here stores null but still sets bit 20. So pickupOptions may be
                // null, yet its key must still be present.
                20 -> pickupOptions = dec.decodeNullableSerializableElement(
                    descriptor, i,
                    String.serializer(), pickupOptions
                )
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
            // For example, after canceled (0) and options (9), the mask is 1 | 512 = 0x201. A
            // duplicate key sets the same bit again, so it cannot make up for a missing one.
            seenMask = seenMask or (1 shl i)
        }
        dec.endStructure(descriptor)
        // 0x1fffff is 2^21 − 1, one bit for each of indexes 0..20. If parcels is absent, bit 13
        // stays clear, the mask is 0x1fdfff, and the helper uses the descriptor to report which
        // names are missing.
        if (seenMask != 0x1fffff) {
            kotlinx.serialization.internal.throwMissingFieldException(seenMask, 0x1fffff, descriptor)
        }
        // Getting past the mask check means every element was assigned. Each non-null field came
        // from a decode call whose return type is non-null, so the !! operators are not expected
        // to fire. pickupOptions passes through as decoded.
        return OrderInquiryResponseItem(
            canceled!!,
            countryId!!,
            destinationCity!!,
            destinationCityDescription!!,
            finalAmount!!,
            hasCod!!,
            id!!,
            isFavourite!!,
            isLockerOrder!!,
            options!!,
            originCity!!,
            originCityDescription!!,
            paidAmount!!,
            parcels!!,
            registerCellNumber!!,
            registerDate!!,
            registerLastName!!,
            registerName!!,
            registerTime!!,
            state!!,
            pickupOptions
        )
    }

    /**
     * Returns one serializer per element in index order, and the descriptor uses it to build its
     * element descriptors. Slot 20 is made nullable to match the nullable pickupOptions. If the
     * companion array ever held null at 9 or 13, the !! would throw here.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val serializers = OrderInquiryResponseItem.serializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            serializers[9]!!,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            serializers[13]!!,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: OrderInquiryResponseItem,
    ) {
        // Writes all 21 elements in index order, the same order as the descriptor. pickupOptions
        // goes through the nullable encoder path, which leaves it to the format whether a null is
        // written out.
        val output = encoder.beginStructure(descriptor)
        val serializers = OrderInquiryResponseItem.serializers
        output.encodeStringElement(descriptor, 0, value.canceled)
        output.encodeStringElement(descriptor, 1, value.countryId)
        output.encodeStringElement(descriptor, 2, value.destinationCity)
        output.encodeStringElement(descriptor, 3, value.destinationCityDescription)
        output.encodeStringElement(descriptor, 4, value.finalAmount)
        output.encodeStringElement(descriptor, 5, value.hasCod)
        output.encodeStringElement(descriptor, 6, value.id)
        output.encodeStringElement(descriptor, 7, value.isFavourite)
        output.encodeStringElement(descriptor, 8, value.isLockerOrder)
        // This unchecked cast relies on the same index-9 slot that deserialize uses. The cast at
        // index 13 relies on the parcels slot in the same way.
        output.encodeSerializableElement(descriptor, 9, serializers[9] as kotlinx.serialization.KSerializer<List<OptionResponse>>, value.options)
        output.encodeStringElement(descriptor, 10, value.originCity)
        output.encodeStringElement(descriptor, 11, value.originCityDescription)
        output.encodeStringElement(descriptor, 12, value.paidAmount)
        output.encodeSerializableElement(descriptor, 13, serializers[13] as kotlinx.serialization.KSerializer<List<ParcelResponse>>, value.parcels)
        output.encodeStringElement(descriptor, 14, value.registerCellNumber)
        output.encodeStringElement(descriptor, 15, value.registerDate)
        output.encodeStringElement(descriptor, 16, value.registerLastName)
        output.encodeStringElement(descriptor, 17, value.registerName)
        output.encodeStringElement(descriptor, 18, value.registerTime)
        output.encodeStringElement(descriptor, 19, value.state)
        output.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.pickupOptions)
        output.endStructure(descriptor)
    }
}
