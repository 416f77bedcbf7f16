/*
 * Encodes and decodes GetContactRequest, where only token is required. When the pn or pl key is
 * missing, decoding falls back to "1" or "10000". On encode, pn and pl are left out while they
 * equal those values, unless the format asks for defaults. Either way a round trip keeps the same
 * values.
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
object GetContactRequestSerializer : GeneratedSerializer<GetContactRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ir.bravifen.melmevik.data.model.contact.request.GetContactRequest",
            this,
            3,
        ).apply {
            // pn and pl are optional, so only token's bit 2 enters the required mask.
            addElement("pn", true)
            addElement("pl", true)
            addElement("token", false)
        }

    override fun deserialize(decoder: Decoder): GetContactRequest {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var pn: String? = null
        var pl: String? = null
        var token: String? = null
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> pn = input.decodeStringElement(descriptor, 0)
                1 -> pl = input.decodeStringElement(descriptor, 1)
                2 -> token = input.decodeStringElement(descriptor, 2)
                else -> throw UnknownFieldException(index)
            }
            // Bit 2, set when token is read, is the only bit the check below requires.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        // Only the token is required
        if ((seen and 4) != 4) {
            // For example, input with pn and pl but no token gives seen 3, and 3 and 4 is 0, so
            // this throws. Input with only token gives seen 4 and passes.
            throwMissingFieldException(seen, 4, descriptor)
        }
        // These fallbacks must stay equal to the class defaults and to the comparisons in
        // serialize. Otherwise an omitted value would decode to something other than what it was
        // built with.
        return GetContactRequest(
            pn = pn ?: "1",
            pl = pl ?: "10000",
            token = requireNotNull(token) { "Field 'token' is missing" }
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: GetContactRequest) {
        val output = encoder.beginStructure(descriptor)
        // For example, pn "1" is skipped under default settings, while pn "2" is written. Decoding
        // then restores the skipped "1" from the fallback above.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.pn != "1") {
            output.encodeStringElement(descriptor, 0, value.pn)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.pl != "10000") {
            output.encodeStringElement(descriptor, 1, value.pl)
        }
        // token has no default and is always written.
        output.encodeStringElement(descriptor, 2, value.token)
        output.endStructure(descriptor)
    }
}
