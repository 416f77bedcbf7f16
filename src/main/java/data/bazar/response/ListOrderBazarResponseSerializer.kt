/*
 * Reads and writes ListOrderBazarResponse through kotlinx.serialization's internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor, which is why the file suppresses
 * visibility errors and opts into the internal and experimental APIs. The descriptor fixes four
 * required elements at indices 0 to 3. deserialize accepts them in any order, marks each one in a
 * bit mask, and builds the object only when all four bits are set. serialize writes them in index
 * order, with the orders list delegated to a list serializer over OrderBazarResponseSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.bazar.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ListOrderBazarResponseSerializer :
    GeneratedSerializer<ListOrderBazarResponse> {
    /**
     * childSerializers, deserialize and serialize all share this one list serializer, so element 3
     * is handled by the same instance in each.
     */
    private val ordersSerializer = ListSerializer(OrderBazarResponseSerializer)

    /**
     * Indices follow the addElement order, and the when branches and serialize must match it. The
     * serial name differs from the Kotlin class name, and formats see the serial name.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor(
            "ir.bravifen.melmevik.data.model.bazar.response.ListOrderBravifenBazarResponse",
            ListOrderBazarResponseSerializer,
            4
        ) {
        init {
            addElement("message", isOptional = false)
            addElement("persianMessage", isOptional = false)
            addElement("status", isOptional = false)
            addElement("orders", isOptional = false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        ordersSerializer
    )

    override fun deserialize(decoder: Decoder): ListOrderBazarResponse {
        val composite = decoder.beginStructure(descriptor)
        lateinit var message: String
        lateinit var persianMessage: String
        var status = 0
        var orders: List<OrderBazarResponse>? = null
        // One bit is set per element read: message 1, persianMessage 2, status 4, orders 8.
        var seen = 0
        var reading = true
        while (reading) {
            // Any index other than DECODE_DONE or 0 to 3 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    message = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    persianMessage = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    status = composite.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // orders is null until this branch runs, so the first read passes null as the
                    // previous value.
                    orders = composite.decodeSerializableElement(descriptor, 3, ordersSerializer, orders)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All four fields are required.
        if ((seen and 0xf) != 0xf) {
            // Example: if only message and status were read, seen is 5, so persianMessage and
            // orders are reported as missing.
            throwMissingFieldException(seen, 0xf, descriptor)
        }
        // After the mask check, every lateinit local is assigned and orders is non-null, so
        // neither access here can throw.
        return ListOrderBazarResponse(
            message = message,
            persianMessage = persianMessage,
            status = status,
            orders = orders!!
        )
    }

    override fun serialize(encoder: Encoder, value: ListOrderBazarResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.message)
        composite.encodeStringElement(descriptor, 1, value.persianMessage)
        composite.encodeIntElement(descriptor, 2, value.status)
        composite.encodeSerializableElement(descriptor, 3, ordersSerializer, value.orders)
        composite.endStructure(descriptor)
    }
}
