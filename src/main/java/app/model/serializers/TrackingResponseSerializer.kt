/*
 * Converts TrackingResponse to and from a thirteen-element structure, separately from the
 * serializer @Serializable generates for the class. Indices 0 to 12 follow the property order:
 * orderNo at 5 is the only nullable element, and states at 11 is a list handled by
 * statesSerializer over TrackingStateSerializer. deserialize accepts elements in any order, sets
 * bit 1 shl index for each, and rejects the object unless all thirteen bits are set. serialize
 * writes every element in index order. The descriptor, childSerializers, the decode branches and
 * the encode calls must all keep the same thirteen indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TrackingResponseSerializer : GeneratedSerializer<TrackingResponse> {
    /**
     * Each element call takes the next index, so inserting a line here shifts every later index
     * and the bit masks below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.TrackingResponse") {
        element("barcode", String.serializer().descriptor)
        element("contractCode", String.serializer().descriptor)
        element("dispatchCount", String.serializer().descriptor)
        element("finalAmount", String.serializer().descriptor)
        element("hasCOD", String.serializer().descriptor)
        // Declared nullable, so a null orderNo is an accepted value rather than a missing one.
        element("orderNo", String.serializer().nullable.descriptor)
        element("paymentKindName", String.serializer().descriptor)
        element("receiverCityName", String.serializer().descriptor)
        element("receiverFullName", String.serializer().descriptor)
        element("senderCityName", String.serializer().descriptor)
        element("senderFullName", String.serializer().descriptor)
        // A separate list serializer is built here because object properties initialize top to
        // bottom, and statesSerializer, declared below, would still be null while this block runs.
        element("states", ListSerializer(TrackingStateSerializer).descriptor)
        element("totalWeight", String.serializer().descriptor)
    }

    /** Needed List serializer */
    private val statesSerializer = ListSerializer(TrackingStateSerializer)

    /** The deserializer function, where we provide the logic for how to deserialize the data */
    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): TrackingResponse {
        val dec = decoder.beginStructure(descriptor)
        var barcode: String? = null
        var contractCode: String? = null
        var dispatchCount: String? = null
        var finalAmount: String? = null
        var hasCOD: String? = null
        // orderNo starts null like the others, but because null is also a valid decoded value,
        // only bit 0x20 tells whether it was read.
        var orderNo: String? = null
        var paymentKindName: String? = null
        var receiverCityName: String? = null
        var receiverFullName: String? = null
        var senderCityName: String? = null
        var senderFullName: String? = null
        var states: List<TrackingState>? = null
        var totalWeight: String? = null
        // Bit value 1 shl n marks element n, from barcode at 1 up to totalWeight at 0x1000.
        var seen = 0

        loop@ while (true) {
            // DECODE_DONE leaves the loop; any index outside 0 to 12 throws UnknownFieldException,
            // and a repeated element overwrites its earlier value.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    barcode = dec.decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    contractCode = dec.decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    dispatchCount = dec.decodeStringElement(descriptor, i)
                    seen = seen or 4
                }
                3 -> {
                    finalAmount = dec.decodeStringElement(descriptor, i)
                    seen = seen or 8
                }
                4 -> {
                    hasCOD = dec.decodeStringElement(descriptor, i)
                    seen = seen or 0x10
                }
                5 -> {
                    // Reads a String or null, and hands over the current orderNo as the previous
                    // value, which is null on first sight.
                    orderNo = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), orderNo)
                    seen = seen or 0x20
                }
                6 -> {
                    paymentKindName = dec.decodeStringElement(descriptor, i)
                    seen = seen or 0x40
                }
                7 -> {
                    receiverCityName = dec.decodeStringElement(descriptor, i)
                    seen = seen or 0x80
                }
                8 -> {
                    receiverFullName = dec.decodeStringElement(descriptor, i)
                    seen = seen or 0x100
                }
                9 -> {
                    senderCityName = dec.decodeStringElement(descriptor, i)
                    seen = seen or 0x200
                }
                10 -> {
                    senderFullName = dec.decodeStringElement(descriptor, i)
                    seen = seen or 0x400
                }
                11 -> {
                    // Uses the non-nullable statesSerializer, which reads each list entry with
                    // TrackingStateSerializer.
                    states = dec.decodeSerializableElement(descriptor, i, statesSerializer, states)
                    seen = seen or 0x800
                }
                12 -> {
                    totalWeight = dec.decodeStringElement(descriptor, i)
                    seen = seen or 0x1000
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // The structure is closed before the mask check, so a missing element is reported only
        // after the object was read to its end.
        dec.endStructure(descriptor)

        // Every element is required
        if (seen and 0x1fff != 0x1fff) {
            // 0x1fff is thirteen one-bits, 8191. Example: if states (bit 0x800) is absent, seen is
            // 0x17ff, and (0x17ff and 0x1fff) = 0x17ff is not 0x1fff, so states is reported
            // missing. Passing the check makes every !! below succeed, and orderNo is passed on as
            // read because it may be null.
            throwMissingFieldException(seen, 0x1fff, descriptor)
        }

        // Initialize the Kotlin model class field with the deserialized data
        return TrackingResponse(
            barcode = barcode!!,
            contractCode = contractCode!!,
            dispatchCount = dispatchCount!!,
            finalAmount = finalAmount!!,
            hasCOD = hasCOD!!,
            orderNo = orderNo,
            paymentKindName = paymentKindName!!,
            receiverCityName = receiverCityName!!,
            receiverFullName = receiverFullName!!,
            senderCityName = senderCityName!!,
            senderFullName = senderFullName!!,
            states = states!!,
            totalWeight = totalWeight!!,
        )
    }

    /**
     * Entry n must match descriptor element n: index 5 is the nullable String serializer and index
     * 11 is statesSerializer.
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
            statesSerializer,
            String.serializer(),
        )
    }

    /**
     * The with block resolves each property against value, and elements are written in index order
     * 0 to 12.
     */
    override fun serialize(encoder: Encoder, value: TrackingResponse) {
        val composite = encoder.beginStructure(descriptor)
        with(value) {
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 0, barcode)
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 1, contractCode)
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 2, dispatchCount)
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 3, finalAmount)
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 4, hasCOD)
            // Passes orderNo through the nullable encode, which lets the encoder decide how a null
            // is written.
            composite.encodeNullableSerializableElement(TrackingResponseSerializer.descriptor, 5, String.serializer(), orderNo)
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 6, paymentKindName)
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 7, receiverCityName)
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 8, receiverFullName)
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 9, senderCityName)
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 10, senderFullName)
            // states is written through statesSerializer, one TrackingState per list entry.
            composite.encodeSerializableElement(TrackingResponseSerializer.descriptor, 11, statesSerializer, states)
            composite.encodeStringElement(TrackingResponseSerializer.descriptor, 12, totalWeight)
        }
        composite.endStructure(TrackingResponseSerializer.descriptor)
    }
}
