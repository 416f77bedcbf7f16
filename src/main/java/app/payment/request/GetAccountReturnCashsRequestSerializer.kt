/*
 * Maps GetAccountReturnCashsRequest to three serial elements: token is required, and pn and pl are
 * optional. Deserialize gathers fields in any order into nullable locals, marking each one in the
 * seen bit mask, then rejects input that lacks token. Serialize always writes token, and writes pn
 * and pl only when they differ from their defaults or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.request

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
object GetAccountReturnCashsRequestSerializer : GeneratedSerializer<GetAccountReturnCashsRequest> {
    /**
     * The element order sets the indices 0, 1 and 2 that every method below uses.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.creditCart.request.GetAccountReturnCashsRequest", this, 3
    ).apply {
        addElement("token", isOptional = false)
        addElement("pn",    isOptional = true)
        addElement("pl",    isOptional = true)
    }

    override fun deserialize(decoder: Decoder): GetAccountReturnCashsRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bits 1, 2 and 4 mark token, pn and pl. A repeated key sets its bit again, and the later
        // value wins.
        var seen = 0
        var token: String? = null
        var pn: String? = null
        var pl: Int?    = null
        var done = false
        while (!done) {
            // Reads until DECODE_DONE; an index outside 0..2 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { token = input.decodeStringElement(desc, 0); seen = seen or 1 }
                1 -> { pn    = input.decodeStringElement(desc, 1); seen = seen or 2 }
                2 -> { pl    = input.decodeIntElement(desc, 2); seen = seen or 4 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // token is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, desc)
        // These fallbacks must match the data class defaults. For example, input holding only
        // token yields pn "1" and pl 10000.
        return GetAccountReturnCashsRequest(token!!, pn ?: "1", pl ?: 10000)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), Int.serializer())

    override fun serialize(encoder: Encoder, value: GetAccountReturnCashsRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.token)
        // When defaults are not encoded, a pn of "1" is omitted and decoding restores it, so the
        // value round-trips.
        if (output.shouldEncodeElementDefault(desc, 1) || value.pn != "1")
            output.encodeStringElement(desc, 1, value.pn)
        if (output.shouldEncodeElementDefault(desc, 2) || value.pl != 10000)
            output.encodeIntElement(desc, 2, value.pl)
        output.endStructure(desc)
    }
}
