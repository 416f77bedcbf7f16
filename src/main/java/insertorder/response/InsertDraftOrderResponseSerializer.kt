/*
 * Serializer for InsertDraftOrderResponse with four positional elements: a nullable order, two
 * message strings and an integer status. Its descriptor, serialize, deserialize and
 * childSerializers share that index order. The order element is delegated to
 * InsertOrderResponseItemSerializer in each of them. The suppression annotation allows use of
 * internal library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package insertorder.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@InternalSerializationApi
@Serializer(forClass = InsertDraftOrderResponse::class)
object InsertDraftOrderResponseSerializer : GeneratedSerializer<InsertDraftOrderResponse> {
    /**
     * Emits elements 0 to 3 in order. A null order is passed through the nullable element path.
     */
    override fun serialize(encoder: Encoder, value: InsertDraftOrderResponse) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        output.encodeNullableSerializableElement(serialDesc, 0, InsertOrderResponseItemSerializer, value.order)
        output.encodeStringElement(serialDesc, 1, value.message)
        output.encodeStringElement(serialDesc, 2, value.persianMessage)
        output.encodeIntElement(serialDesc, 3, value.status)
        output.endStructure(serialDesc)
    }

    /**
     * Every element is marked non-optional, so each must appear in the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.response.InsertDraftOrderResponse", this, 4).apply {
        addElement("order", false)
        addElement("message", false)
        addElement("persianMessage", false)
        addElement("status", false)
    }

    /**
     * Collects elements into local vars as the decoder yields indexes and ORs one bit per index
     * into seenMask. status starts at 0 only as a placeholder until the mask check confirms it was
     * read.
     */
    override fun deserialize(decoder: Decoder): InsertDraftOrderResponse {
        var seenMask = 0
        var order: InsertOrderResponseItem? = null
        var message: String? = null
        var persianMessage: String? = null
        var status = 0
        val input = decoder.beginStructure(descriptor)
        val serialDesc = descriptor
        var reading = true
        while (reading) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // order may arrive as an explicit null, which still counts as present for the
                    // mask.
                    order = input.decodeNullableSerializableElement(serialDesc, 0,
                            InsertOrderResponseItemSerializer, order) as InsertOrderResponseItem?
                    seenMask = seenMask or 1
                }
                1 -> {
                    message = input.decodeStringElement(serialDesc, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    persianMessage = input.decodeStringElement(serialDesc, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    status = input.decodeIntElement(serialDesc, 3)
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // All four elements are required
        if ((seenMask and 0xf) != 0xf) {
            // For example, a body containing only message and status yields seenMask 0x2 | 0x8 =
            // 0xa. That is not 0xf, so decoding fails here and reports the missing fields.
            throwMissingFieldException(seenMask, 0xf, serialDesc)
        }
        // Only the two strings need narrowing, because order stays nullable in the constructor.
        requireNotNull(message)
        requireNotNull(persianMessage)
        return InsertDraftOrderResponse(
                status = status,
                message = message,
                persianMessage = persianMessage,
                order = order)
    }

    /**
     * The order matches the descriptor, and element 0 uses the nullable form of the item
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                InsertOrderResponseItemSerializer.nullable,
                String.serializer(),
                String.serializer(),
                Int.serializer())
    }
}
