/*
 * Reads and writes InsertDelayOrderResponse as three required elements in index order: message,
 * persianMessage, status. Deserialize accepts them in any order and tracks each in a bit mask. It
 * throws if one is missing, then constructs the model. Serialize writes the three in index order.
 * No element is nullable, so plain string and int serializers cover everything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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

@OptIn(InternalSerializationApi::class)
object InsertDelayOrderResponseSerializer :
    GeneratedSerializer<InsertDelayOrderResponse> {
    /**
     * These positions are the indices used in all three methods. The false flag makes each element
     * required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.InsertDelayOrderResponse", InsertDelayOrderResponseSerializer, 3).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun deserialize(decoder: Decoder): InsertDelayOrderResponse {
        return decoder.decodeStructure(descriptor) {
            // Index i sets bit 1 shl i, so all three present gives 1 + 2 + 4 = 7.
            var seen = 0
            var message: String? = null
            var persianMessage: String? = null
            var status: Int = 0
            loop@while(true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        message = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        persianMessage = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        status = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // All three elements are required.
            if ((seen and 7) != 7) {
                // Example: with status absent, seen is 1 + 2 = 3. Since 3 and 7 is 3, not 7, this
                // throws for status.
                throwMissingFieldException(seen, 7, descriptor)
            }
            // Both strings are proven assigned by the mask check, so the !! assertions hold.
            // Status holds its decoded value.
            InsertDelayOrderResponse(message= message!!, persianMessage=persianMessage!!, status=status)
        }
    }

    override fun serialize(encoder: Encoder, value: InsertDelayOrderResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.message)
            encodeStringElement(descriptor, 1, value.persianMessage)
            encodeIntElement(descriptor, 2, value.status)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(), 
        Int.serializer()
    )

}
