/*
 * Converts FinalOrderListResponse to and from a five-element structure: count, orders, message,
 * persianMessage and status at indices 0 to 4. It is separate from the serializer @Serializable
 * generates. Only orders may hold a null value, and ordersSerializer handles it by decoding the
 * nested OrderListResponse list. deserialize sets one bit per element read and requires all five,
 * while serialize writes them in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FinalOrderListResponseSerializer : GeneratedSerializer<FinalOrderListResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.FinalOrderListResponse") {
        element("count", String.serializer().descriptor)
        // A separate list serializer is built here because object properties initialize top to
        // bottom, and ordersSerializer, declared below, would still be null while this block runs.
        element("orders", ListSerializer(OrderListResponse.serializer()).nullable.descriptor)
        element("message", String.serializer().descriptor)
        element("persianMessage", String.serializer().descriptor)
        element("status", Int.serializer().descriptor)
    }

    /** Needed ArrayList serializer; ListSerializer decodes into ArrayList instances */
    @Suppress("UNCHECKED_CAST")
    private val ordersSerializer =
        ListSerializer(OrderListResponse.serializer()) as KSerializer<ArrayList<OrderListResponse>>

    /** The deserializer function, where we provide the logic for how to deserialize the data */
    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): FinalOrderListResponse {
        val dec = decoder.beginStructure(descriptor)
        var count: String? = null
        var orders: ArrayList<OrderListResponse>? = null
        var message: String? = null
        var persianMessage: String? = null
        var status: Int = 0
        // Bits: count 1, orders 2, message 4, persianMessage 8, status 0x10, which together make
        // 0x1f; status starts at 0, so only its bit shows it was read.
        var seen = 0

        loop@ while (true) {
            // Any index outside 0 to 4, other than DECODE_DONE, throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    count = dec.decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    // The value decoded so far is passed as the previous value, and is null on
                    // first sight. A null orders value still sets bit 2, so the check below fails
                    // only when the element is never reported.
                    orders = dec.decodeNullableSerializableElement(descriptor, i, ordersSerializer, orders)
                    seen = seen or 2
                }
                2 -> {
                    message = dec.decodeStringElement(descriptor, i)
                    seen = seen or 4
                }
                3 -> {
                    persianMessage = dec.decodeStringElement(descriptor, i)
                    seen = seen or 8
                }
                4 -> {
                    status = dec.decodeIntElement(descriptor, i)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // Closing before the mask check means only a fully read object is checked.
        dec.endStructure(descriptor)

        // Every element is required
        if (seen and 0x1f != 0x1f) {
            // Example: with message missing, seen = 1+2+8+0x10 = 0x1b, and (0x1b and 0x1f) = 0x1b
            // is not 0x1f, so message is reported missing. orders gets no !! below because null is
            // a valid value for it.
            throwMissingFieldException(seen, 0x1f, descriptor)
        }

        // Initialize the Kotlin model class field with the deserialized data
        return FinalOrderListResponse(
            count = count!!,
            orders = orders,
            message = message!!,
            persianMessage = persianMessage!!,
            status = status
        )
    }

    /**
     * Entries follow descriptor order; index 1 is the nullable form of ordersSerializer, matching
     * the nullable orders element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            ordersSerializer.nullable,
            String.serializer(),
            String.serializer(),
            Int.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: FinalOrderListResponse) {
        val composite = encoder.beginStructure(descriptor)
        with(value) {
            composite.encodeStringElement(FinalOrderListResponseSerializer.descriptor, 0, count)
            // The nullable encode hands a null orders value to the encoder to write in its own
            // way; otherwise it writes the list through ordersSerializer.
            composite.encodeNullableSerializableElement(FinalOrderListResponseSerializer.descriptor, 1, ordersSerializer, orders)
            composite.encodeStringElement(FinalOrderListResponseSerializer.descriptor, 2, message)
            composite.encodeStringElement(FinalOrderListResponseSerializer.descriptor, 3, persianMessage)
            composite.encodeIntElement(FinalOrderListResponseSerializer.descriptor, 4, status)
        }
        composite.endStructure(FinalOrderListResponseSerializer.descriptor)
    }
}
