/*
 * Reads and writes GetListParcelResponse as a five-element structure in index order: count,
 * orders, message, persianMessage, status. Deserialize accepts elements in any order, sets one
 * mask bit per element and throws unless all five were seen. Count and orders may decode to null,
 * but they must still be present. Serialize writes the five in index order. The orders serializer
 * comes from the model's companion table in both directions, and childSerializers reports it too.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The UNCHECKED_CAST suppression covers casting the stored untyped table entry to a typed
 * KSerializer for orders.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GetListParcelResponseSerializer :
    GeneratedSerializer<GetListParcelResponse> {
    /**
     * Positions 0 to 4 here are the indices used throughout. Every element is flagged required, so
     * presence is checked even for the nullable ones.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.GetListParcelResponse", GetListParcelResponseSerializer, 5).apply {
            addElement("count", false)
            addElement("orders", false)
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun deserialize(decoder: Decoder): GetListParcelResponse {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of decoded elements: index i sets bit 1 shl i. All five present gives 1 + 2
            // + 4 + 8 + 16 = 31.
            var seen = 0
            var count: String? = null
            var orders: ArrayList<ParcelOrder>? = null
            var message: String? = null
            var persianMessage: String? = null
            var status: Int = 0
            loop@while(true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // Count is decoded as a nullable string, so an explicit null still sets
                        // its bit and satisfies presence.
                        count = decodeNullableSerializableElement(descriptor, 0, String.serializer(), count)
                        seen = seen or 1
                    }
                    1 -> {
                        orders = decodeNullableSerializableElement(descriptor, 1, GetListParcelResponse.childSerializers[1] as KSerializer<ArrayList<ParcelOrder>>, orders)
                        seen = seen or 2
                    }
                    2 -> {
                        message = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        persianMessage = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        status = decodeIntElement(descriptor, 4)
                        // 0x10 is bit 4, value 16, which completes the 31 mask.
                        seen = seen or 0x10
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // All five elements are required.
            if ((seen and 31) != 31) {
                // Example: with orders absent, seen is 31 - 2 = 29. Since 29 and 31 is 29, not 31,
                // this throws for that element.
                throwMissingFieldException(seen, 31, descriptor)
            }
            // Both strings are proven assigned by the mask check, so the !! assertions hold. Count
            // and orders pass through possibly null.
            GetListParcelResponse(count=count, orders=orders, message= message!!, persianMessage=persianMessage!!, status=status)
        }
    }

    override fun serialize(encoder: Encoder, value: GetListParcelResponse) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.count)
            // The same companion-table serializer as in deserialize keeps the wire form symmetric.
            encodeNullableSerializableElement(descriptor, 1, GetListParcelResponse.childSerializers[1] as KSerializer<ArrayList<ParcelOrder>>, value.orders)
            encodeStringElement(descriptor, 2, value.message)
            encodeStringElement(descriptor, 3, value.persianMessage)
            encodeIntElement(descriptor, 4, value.status)
        }
    }

    /**
     * Same index order as the descriptor. Entries 0 and 1 are nullable, matching the two nullable
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        (GetListParcelResponse.childSerializers[1] as KSerializer<ArrayList<ParcelOrder>>).nullable,
        String.serializer(),
        String.serializer(),
        Int.serializer()
    )

}
