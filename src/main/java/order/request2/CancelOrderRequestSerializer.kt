/*
 * Serializes CancelOrderRequest as a structure of three required strings, with orderId, reasonId
 * and token at indices 0, 1 and 2. deserialize takes elements in whatever order the decoder yields
 * them and records each arrival as a bit in seen0, rejecting incomplete input after the loop.
 * serialize writes all three in index order. The descriptor, the decode branches and the encode
 * calls must agree on these indices. The file-level suppressions and opt-in give access to the
 * library's internal serializer, descriptor and missing-field helpers.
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

object CancelOrderRequestSerializer : GeneratedSerializer<CancelOrderRequest> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.request.CancelOrderRequest", this, 3).apply {
        addElement("orderId", false)
        addElement("reasonId", false)
        addElement("token", false)
    }

    override fun deserialize(decoder: Decoder): CancelOrderRequest {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var index = 0
        // The loop ends when decodeElementIndex returns -1. Any other index beyond 2 throws
        // UnknownFieldException, and a repeated element overwrites the earlier value.
        while (dec.decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    local0 = dec.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 = dec.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    local2 = dec.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // all three elements are required
        if (7 != (seen0 and 7)) {
            // Example: if reasonId is absent, seen0 is 1 or 4 = 5, and 5 and 7 = 5, which is not
            // 7, so this throws.
            throwMissingFieldException(seen0, 7, descriptor)
        }
        // The check above guarantees every local is set, so these !! assertions cannot fail.
        return CancelOrderRequest(
                local0!!,
                local1!!,
                local2!!
        )
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer
    )

    override fun serialize(encoder: Encoder, value: CancelOrderRequest) {
        val comp = encoder.beginStructure(descriptor)
        comp.encodeStringElement(descriptor, 0, value.orderId)
        comp.encodeStringElement(descriptor, 1, value.reasonId)
        comp.encodeStringElement(descriptor, 2, value.token)
        comp.endStructure(descriptor)
    }

    fun e(): SerialDescriptor = descriptor
}
