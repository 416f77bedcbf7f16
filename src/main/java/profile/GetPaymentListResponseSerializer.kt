/*
 * Converts GetPaymentListResponse to and from any kotlinx format by walking five named elements in
 * a fixed index order. deserialize reads elements in whatever order the decoder reports them and
 * records each one in a bit mask. It builds the object only when all five were seen, while
 * serialize writes them in index order 0 to 4. The transaction list goes through the shared
 * serializer in GetPaymentListResponse.serializers, so both directions use the same element
 * serializer. The file-level suppression lets the file call library members marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object GetPaymentListResponseSerializer : GeneratedSerializer<GetPaymentListResponse> {
    /**
     * Element indices 0 to 4 here must match the when branches, the encode calls and
     * childSerializers; none is marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.profile.response.GetPaymentListResponse", this, 5).apply {
            addElement("count", false)
            addElement("transactions", false)
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GetPaymentListResponse {
        // Bit n is set when element n is read: count 1, transactions 2, message 4, persianMessage
        // 8, status 16. If status is absent the mask ends at 15; 15 and 31 gives 15, not 31, so
        // decoding throws.
        var seenFields = 0
        var count: String? = null
        var transactions: List<TransactionResponse>? = null
        var message: String? = null
        var persianMessage: String? = null
        var status = 0
        decoder.beginStructure(descriptor).run {
            var decoding = true
            while (decoding) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        count = decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        // The list read so far is passed back as the previous value for the list
                        // serializer when the key repeats.
                        transactions = decodeSerializableElement(descriptor, 1, GetPaymentListResponse.serializers[1] as KSerializer<List<TransactionResponse>>, transactions)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        message = decodeStringElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        persianMessage = decodeStringElement(descriptor, 3)
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        status = decodeIntElement(descriptor, 4)
                        seenFields = seenFields or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // every element is required
        if (31 != (seenFields and 31)) throwMissingFieldException(seenFields, 31, descriptor)
        // The non-null assertions cannot fail here because the mask check has proved each field
        // was read.
        return GetPaymentListResponse(count!!, transactions!!, message!!, persianMessage!!, status)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GetPaymentListResponse) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.count)
            encodeSerializableElement(descriptor, 1, GetPaymentListResponse.serializers[1] as KSerializer<List<TransactionResponse>>, value.transactions)
            encodeStringElement(descriptor, 2, value.message)
            encodeStringElement(descriptor, 3, value.persianMessage)
            encodeIntElement(descriptor, 4, value.status)
            endStructure(descriptor)
        }
    }

    /**
     * Order matches the descriptor; the !! holds because index 1 of the shared array is set.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), GetPaymentListResponse.serializers[1]!!, String.serializer(), String.serializer(), Int.serializer())
}
