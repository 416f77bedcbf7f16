/*
 * Converts TransactionResponse through seven string elements; comment and orderNumber are decoded
 * by the nullable path and the rest as plain strings. deserialize loops over the indices the
 * decoder reports, stores each value and sets one mask bit per index. It then throws if any key
 * was absent, and otherwise builds the object. serialize writes indices 0 to 6 in order.
 * GetPaymentListResponse's list serializer uses this object for each entry. The suppression lets
 * the file call library members marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object TransactionResponseSerializer : GeneratedSerializer<TransactionResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.profile.response.TransactionResponse", this, 7).apply {
            addElement("changeType", false)
            // Not optional even though nullable: the key must appear, whether or not its value is
            // null.
            addElement("comment", false)
            addElement("date", false)
            addElement("description", false)
            addElement("id", false)
            addElement("orderNumber", false)
            addElement("value", false)
        }

    override fun deserialize(decoder: Decoder): TransactionResponse {
        // Index n sets bit 2^n, so all seven give 127; input lacking orderNumber stops at 127
        // minus 32, which is 95, and the check throws.
        var seenFields = 0
        var changeType: String? = null
        var comment: String? = null
        var date: String? = null
        var description: String? = null
        var id: String? = null
        var orderNumber: String? = null
        var value: String? = null
        decoder.beginStructure(descriptor).run {
            var decoding = true
            while (decoding) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        changeType = decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        // A null value is stored and still sets bit 2, so an explicit null
                        // satisfies the required check.
                        comment = decodeNullableSerializableElement(descriptor, 1, String.serializer(), comment)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        date = decodeStringElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        description = decodeStringElement(descriptor, 3)
                        seenFields = seenFields or 8
                    }
                    4 -> {
                        id = decodeStringElement(descriptor, 4)
                        seenFields = seenFields or 16
                    }
                    5 -> {
                        // Same nullable path as comment, marked by bit 32.
                        orderNumber = decodeNullableSerializableElement(descriptor, 5, String.serializer(), orderNumber)
                        seenFields = seenFields or 32
                    }
                    6 -> {
                        value = decodeStringElement(descriptor, 6)
                        seenFields = seenFields or 64
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // every element is required
        if (127 != (seenFields and 127)) throwMissingFieldException(seenFields, 127, descriptor)
        // comment and orderNumber go in as read; the other five are proven non-null by the mask.
        return TransactionResponse(changeType!!, comment, date!!, description!!, id!!, orderNumber, value!!)
    }

    /**
     * Field order here fixes the output order, index 0 to 6.
     */
    override fun serialize(encoder: Encoder, value: TransactionResponse) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.changeType)
            // The nullable encode keeps a null comment valid on output.
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.comment)
            encodeStringElement(descriptor, 2, value.date)
            encodeStringElement(descriptor, 3, value.description)
            encodeStringElement(descriptor, 4, value.id)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.orderNumber)
            encodeStringElement(descriptor, 6, value.value)
            endStructure(descriptor)
        }
    }

    /**
     * Order and nullability must match the descriptor indices and the decode branches.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer())
}
