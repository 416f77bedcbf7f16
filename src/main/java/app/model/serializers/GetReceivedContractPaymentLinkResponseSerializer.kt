/*
 * Reads and writes GetReceivedContractPaymentLinkResponse as four required elements in index
 * order: message, persianMessage, status, link. Deserialize accepts them in any order and marks
 * each in a bit mask. It throws if any element is missing, then builds the model. Serialize writes
 * the four in the same order. None of the elements is nullable, so every element uses a plain
 * string or int serializer and no companion table is read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serializers

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GetReceivedContractPaymentLinkResponseSerializer :
    GeneratedSerializer<GetReceivedContractPaymentLinkResponse> {
    /**
     * These positions are the indices used by deserialize, serialize and childSerializers. The
     * false flag makes each element required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.GetReceivedContractPaymentLinkResponse", GetReceivedContractPaymentLinkResponseSerializer, 4).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
            addElement("link", false)
        }

    override fun deserialize(decoder: Decoder): GetReceivedContractPaymentLinkResponse {
        return decoder.decodeStructure(descriptor) {
            // Index i sets bit 1 shl i, so all four elements yield 1 + 2 + 4 + 8 = 15.
            var seen = 0
            var message: String? = null
            var persianMessage: String? = null
            // Status starts at 0 only because Int is not nullable. Mask bit 4 is what shows it was
            // actually read.
            var status: Int = 0
            var link: String? = null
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
                    3 -> {
                        link = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // All four elements are required.
            if ((seen and 15) != 15) {
                // Example: with link absent, seen is 1 + 2 + 4 = 7. Since 7 and 15 is 7, not 15,
                // this throws for link.
                throwMissingFieldException(seen, 15, descriptor)
            }
            // The mask check guarantees message, persianMessage and link were assigned, so the !!
            // assertions hold.
            GetReceivedContractPaymentLinkResponse(message= message!!, persianMessage=persianMessage!!, status=status, link=link!!)
        }
    }

    override fun serialize(encoder: Encoder, value: GetReceivedContractPaymentLinkResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.message)
            encodeStringElement(descriptor, 1, value.persianMessage)
            encodeIntElement(descriptor, 2, value.status)
            encodeStringElement(descriptor, 3, value.link)
        }
    }

    /**
     * Same order as the descriptor: string, string, int, string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(), 
        Int.serializer(), 
        String.serializer()
    )
}
