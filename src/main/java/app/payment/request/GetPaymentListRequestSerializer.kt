/*
 * Maps GetPaymentListRequest to four serial elements in the order pl, pn, searchText1, token, of
 * which pn and token are required. Deserialize records each decoded element as a bit in seen and
 * checks the required bits after the structure ends. Serialize always writes pn and token, and
 * writes the other two only when they differ from their defaults or the format asks for defaults.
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
object GetPaymentListRequestSerializer : GeneratedSerializer<GetPaymentListRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.creditCart.request.GetPaymentListRequest", this, 4
    ).apply {
        // Declaration order fixes indices 0 to 3, and the when branches, childSerializers and
        // serialize must all follow it.
        addElement("pl",          isOptional = true)
        addElement("pn",          isOptional = false)
        addElement("searchText1", isOptional = true)
        addElement("token",       isOptional = false)
    }

    override fun deserialize(decoder: Decoder): GetPaymentListRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bits 1, 2, 4 and 8 mark pl, pn, searchText1 and token.
        var seen = 0
        var pl:          Int?    = null
        var pn:          String? = null
        var searchText1: String? = null
        var token:       String? = null
        var done = false
        while (!done) {
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { pl          = input.decodeIntElement(desc, 0); seen = seen or 1 }
                1 -> { pn          = input.decodeStringElement(desc, 1); seen = seen or 2 }
                2 -> { searchText1 = input.decodeStringElement(desc, 2); seen = seen or 4 }
                3 -> { token       = input.decodeStringElement(desc, 3); seen = seen or 8 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // pn and token are required
        if ((seen and 10) != 10) throwMissingFieldException(seen, 10, desc)
        // The fallbacks 10 and empty string mirror the data class defaults and must change with
        // them.
        return GetPaymentListRequest(pl ?: 10, pn!!, searchText1 ?: "", token!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: GetPaymentListRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        if (output.shouldEncodeElementDefault(desc, 0) || value.pl != 10)
            output.encodeIntElement(desc, 0, value.pl)
        output.encodeStringElement(desc, 1, value.pn)
        // An empty searchText1 is left out unless defaults are encoded; decoding then restores the
        // empty string.
        if (output.shouldEncodeElementDefault(desc, 2) || value.searchText1 != "")
            output.encodeStringElement(desc, 2, value.searchText1)
        output.encodeStringElement(desc, 3, value.token)
        output.endStructure(desc)
    }
}
