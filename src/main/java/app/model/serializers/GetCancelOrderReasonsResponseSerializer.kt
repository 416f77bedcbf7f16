/*
 * Reads and writes GetCancelOrderReasonsResponse as a four-element structure in index order:
 * cancelReasons, message, persianMessage, status. The descriptor fixes the names and indices that
 * deserialize, serialize and childSerializers share, so the three must change together. Decoding
 * accepts elements in any order and records each one in a bit mask. It fails if any element is
 * absent. Encoding writes all four in index order, taking the list serializer from the model's
 * companion table.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GetCancelOrderReasonsResponseSerializer :
    GeneratedSerializer<GetCancelOrderReasonsResponse> {
    /**
     * Each addElement position is the index used by the three methods below. The false flag marks
     * the element as required, and the mask check in deserialize enforces it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.GetCancelOrderReasonsResponse", GetCancelOrderReasonsResponseSerializer, 4).apply {
            addElement("cancelReasons", false)
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun deserialize(decoder: Decoder): GetCancelOrderReasonsResponse {
        return decoder.decodeStructure(descriptor) {
            // Bit mask of decoded elements: index i sets bit 1 shl i, so all four present gives 1
            // + 2 + 4 + 8 = 15.
            var seen = 0
            var cancelReasons: List<CancelReasonResponse>? = null
            var message: String? = null
            var persianMessage: String? = null
            var status: Int = 0
            loop@while(true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // Only cancelReasons goes through the nullable decode path, using the
                        // companion's list serializer, so it alone may come back null.
                        cancelReasons = decodeNullableSerializableElement(descriptor, 0, GetCancelOrderReasonsResponse.childSerializers[0] as KSerializer<List<CancelReasonResponse>>, cancelReasons)
                        seen = seen or 1
                    }
                    1 -> {
                        message = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        persianMessage = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        status = decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // All four elements are required.
            if ((seen and 15) != 15) {
                // Example: with status absent, seen is 1 + 2 + 4 = 7. Since 7 and 15 is 7, not 15,
                // this throws for the missing element.
                throwMissingFieldException(seen, 15, descriptor)
            }
            // The mask check guarantees both strings were assigned, so the !! assertions hold.
            // Status carries its decoded value, not the 0 placeholder.
            GetCancelOrderReasonsResponse(cancelReasons=cancelReasons, message= message!!, persianMessage=persianMessage!!, status=status)
        }
    }

    override fun serialize(encoder: Encoder, value: GetCancelOrderReasonsResponse) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, GetCancelOrderReasonsResponse.childSerializers[0] as KSerializer<List<CancelReasonResponse>>, value.cancelReasons)
            encodeStringElement(descriptor, 1, value.message)
            encodeStringElement(descriptor, 2, value.persianMessage)
            encodeIntElement(descriptor, 3, value.status)
        }
    }

    /**
     * Same index order as the descriptor. Only the cancelReasons entry is wrapped as nullable,
     * matching its nullable List type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (GetCancelOrderReasonsResponse.childSerializers[0] as KSerializer<List<CancelReasonResponse>>).nullable,
        String.serializer(),
        String.serializer(),
        Int.serializer()
    )


}
