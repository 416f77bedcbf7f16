/*
 * Serializes InserOrderBazarResponse by hand with four required elements: message, persianMessage,
 * an Int status, and the nested order, which is delegated to
 * InsertOrderBazarResponseItemSerializer. Deserialize tracks in a bitmask which elements arrived
 * and throws unless all four did. Serialize writes all four in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.bazar.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InsertOrderBazarResponseSerializer : KSerializer<InserOrderBazarResponse> {
    /**
     * Index 3 embeds the item serializer's descriptor, so the order key holds a nested object
     * whose own 29 fields are checked by that serializer.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.bazar.response.InserOrderBazarResponse") {
        element<String>("message")
        element<String>("persianMessage")
        element<Int>("status")
        element("order", InsertOrderBazarResponseItemSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): InserOrderBazarResponse {
        return decoder.decodeStructure(descriptor) {
            // bit n is set once element n has been read
            var seen = 0
            var message: String? = null
            var persianMessage: String? = null
            // Unlike the other locals, status is a plain Int starting at 0, so an absent key is
            // caught only by the mask check, never by a null.
            var status = 0
            var order: InsertOrderBazarResponseItem? = null
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> message = decodeStringElement(descriptor, index)
                    1 -> persianMessage = decodeStringElement(descriptor, index)
                    2 -> status = decodeIntElement(descriptor, index)
                    // The current order is passed as the previous value. A repeated order key is
                    // decoded again, and its later object is the one assigned.
                    3 -> order = decodeSerializableElement(descriptor, index, InsertOrderBazarResponseItemSerializer, order)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
                seen = seen or (1 shl index)
            }
            // 0xf sets bits 0 to 3, one per element. With persianMessage (bit 1) missing, seen
            // stays at 0xd, and throwMissingFieldException reports it.
            if (seen != 0xf) {
                throwMissingFieldException(seen, 0xf, descriptor)
            }
            InserOrderBazarResponse(
                message = message!!,
                persianMessage = persianMessage!!,
                status = status,
                order = order!!
            )
        }
    }

    /**
     * Always emits all four keys. Order is handed to the item serializer, which writes its 29
     * fields inside it.
     */
    override fun serialize(encoder: Encoder, value: InserOrderBazarResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.message)
            encodeStringElement(descriptor, 1, value.persianMessage)
            encodeIntElement(descriptor, 2, value.status)
            encodeSerializableElement(descriptor, 3, InsertOrderBazarResponseItemSerializer, value.order)
        }
    }

}
