/*
 * Encodes and decodes DeleteContactRequest as a structure of two required elements, with token at
 * index 0 and contact at index 1. deserialize collects elements in any order into nullable locals
 * and a bitmask, then rejects input that lacks either one. serialize always writes both, with the
 * nested contact going through ContactDeleteRequest.serializer().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contact.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeleteContactRequestSerializer : GeneratedSerializer<DeleteContactRequest> {
    /**
     * Both elements are flagged as not optional, so the bitmask check below needs both bits. The
     * count 2 must match the addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ir.bravifen.melmevik.data.model.contact.request.DeleteContactRequest",
            this,
            2,
        ).apply {
            addElement("token", false)
            addElement("contact", false)
        }

    override fun deserialize(decoder: Decoder): DeleteContactRequest {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var token: String? = null
        var contact: ContactDeleteRequest? = null
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> token = input.decodeStringElement(descriptor, 0)
                // The nested object is decoded by ContactDeleteRequest.serializer(). The current
                // value is passed in, so a repeated key goes to that serializer.
                1 -> contact = input.decodeSerializableElement(descriptor, 1, ContactDeleteRequest.serializer(), contact)
                else -> throw UnknownFieldException(index)
            }
            // Token sets bit 0 and contact sets bit 1. A repeated token key sets bit 0 again, and
            // its later value replaces the earlier one.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For example, input with only a token gives seen 1, and 1 and 3 is 1, so this throws
            // with contact missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // After the mask check both locals are set, so requireNotNull only narrows their types.
        return DeleteContactRequest(
            token = requireNotNull(token) { "Field 'token' is missing" },
            contact = requireNotNull(contact) { "Field 'contact' is missing" }
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor: the string at index 0 and the nested contact
        // serializer at index 1.
        return arrayOf(StringSerializer, ContactDeleteRequest.serializer())
    }

    override fun serialize(encoder: Encoder, value: DeleteContactRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.token)
        // Written after the token to keep index order. The nested object's own serializer decides
        // its inner fields.
        output.encodeSerializableElement(descriptor, 1, ContactDeleteRequest.serializer(), value.contact)
        output.endStructure(descriptor)
    }
}
