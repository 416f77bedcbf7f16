/*
 * Encodes and decodes InsertContactRequest as two required elements, contact at index 0 and token
 * at index 1, the reverse of the delete request's order. deserialize gathers elements in any order
 * into nullable locals and a bitmask, and rejects input that lacks either one. serialize always
 * writes both, contact first through ContactInsertRequest.serializer().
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
object InsertContactRequestSerializer : GeneratedSerializer<InsertContactRequest> {
    /**
     * This index order, contact then token, must match deserialize, childSerializers and
     * serialize. Both elements are flagged required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ir.bravifen.melmevik.data.model.contact.request.InsertContactRequest",
            this,
            2,
        ).apply {
            addElement("contact", false)
            addElement("token", false)
        }

    override fun deserialize(decoder: Decoder): InsertContactRequest {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var contact: ContactInsertRequest? = null
        var token: String? = null
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The nested object is decoded by ContactInsertRequest.serializer(). The previous
                // value is passed in, so a repeated key goes to that serializer.
                0 -> contact = input.decodeSerializableElement(descriptor, 0, ContactInsertRequest.serializer(), contact)
                1 -> token = input.decodeStringElement(descriptor, 1)
                else -> throw UnknownFieldException(index)
            }
            // contact sets bit 0 and token sets bit 1, and together they must reach the required
            // mask 3.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For example, input with only contact gives seen 1, which fails the check against 3
            // and reports token missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Past the mask check both locals are assigned, so requireNotNull only narrows their
        // types.
        return InsertContactRequest(
            contact = requireNotNull(contact) { "Field 'contact' is missing" },
            token = requireNotNull(token) { "Field 'token' is missing" }
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 is the nested contact serializer and index 1 the string, as in the descriptor.
        return arrayOf(ContactInsertRequest.serializer(), StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: InsertContactRequest) {
        val output = encoder.beginStructure(descriptor)
        // Both elements are written every time, contact first, in the order of their indices.
        output.encodeSerializableElement(descriptor, 0, ContactInsertRequest.serializer(), value.contact)
        output.encodeStringElement(descriptor, 1, value.token)
        output.endStructure(descriptor)
    }
}
