/*
 * Serializes Order as a one-element structure holding the required string id. deserialize loops
 * over decoder indices, setting bit 1 in seen0 when id arrives and throwing UnknownFieldException
 * for any other index. It then fails through throwMissingFieldException if id never came.
 * serialize writes id at index 0. The file-level suppressions and opt-in allow these internal
 * library helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package order.request2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import kotlinx.serialization.encoding.Encoder

object OrderSerializer : GeneratedSerializer<Order> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.request.Order", this, 1).apply {
        addElement("id", false)
    }

    override fun deserialize(decoder: Decoder): Order {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: String? = null
        var index = 0
        while (dec.decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    local0 = dec.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // "id" is required
        if (1 != (seen0 and 1)) {
            // Example: an empty structure leaves seen0 at 0, and 0 and 1 = 0, so this throws.
            throwMissingFieldException(seen0, 1, descriptor)
        }
        // The check guarantees local0 is set, so this assertion cannot fail.
        return Order(
                local0!!
        )
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer
    )

    override fun serialize(encoder: Encoder, value: Order) {
        val comp = encoder.beginStructure(descriptor)
        comp.encodeStringElement(descriptor, 0, value.id)
        comp.endStructure(descriptor)
    }

    fun e(): SerialDescriptor = descriptor
}
