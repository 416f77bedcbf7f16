/*
 * Reads and writes OrderBazarRequest as a four-element structure of strings. Decoding accepts the
 * elements in any order, notes each in its own bit, and rejects the input unless all four were
 * seen. Encoding writes them back in index order. The counts stay strings in both directions, so
 * no numeric parsing or range check happens here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package bazar.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object OrderBazarRequestSerializer : GeneratedSerializer<OrderBazarRequest> {
    /**
     * Indices 0 to 3 are largeCount, mediumCount, smallCount and orderComment; none is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.bazar.request.OrderBazarRequest", this, 4).apply {
        addElement("largeCount", false)
        addElement("mediumCount", false)
        addElement("smallCount", false)
        addElement("orderComment", false)
    }

    override fun deserialize(decoder: Decoder): OrderBazarRequest {
        // Bits 1, 2, 4 and 8 mark the four elements in index order.
        var bitField0 = 0
        var largeCount: String? = null
        var mediumCount: String? = null
        var smallCount: String? = null
        var orderComment: String? = null
        var input = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val decodeElementIndex = input.decodeElementIndex(descriptor)
            // -1 ends the loop, and any other index outside 0..3 raises UnknownFieldException. A
            // repeated key overwrites the earlier value and sets the same bit again.
            when (decodeElementIndex) {
                -1 -> shouldContinue = false
                0 -> {
                    largeCount = input.decodeStringElement(descriptor, 0)
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    mediumCount = input.decodeStringElement(descriptor, 1)
                    bitField0 = bitField0 or 2
                }
                2 -> {
                    smallCount = input.decodeStringElement(descriptor, 2)
                    bitField0 = bitField0 or 4
                }
                3 -> {
                    orderComment = input.decodeStringElement(descriptor, 3)
                    bitField0 = bitField0 or 8
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // All four fields are required
        if (15 != (bitField0 and 15)) {
            // With only largeCount and mediumCount present, bitField0 is 3, and 3 and 15 is 3, so
            // this throws and reports smallCount and orderComment as missing.
            throwMissingFieldException(bitField0, 15, descriptor)
        }
        // Each !! holds because its bit is set right after a non-null string is decoded.
        return OrderBazarRequest(largeCount!!, mediumCount!!, smallCount!!, orderComment!!)
    }

    /**
     * One serializer per element, in index order, and all of them are StringSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val StringSerializer = StringSerializer
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: OrderBazarRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.largeCount)
        output.encodeStringElement(descriptor, 1, value.mediumCount)
        output.encodeStringElement(descriptor, 2, value.smallCount)
        output.encodeStringElement(descriptor, 3, value.orderComment)
        output.endStructure(descriptor)
    }
}
