/*
 * Maps ReturnCashInsertRequest to a single required description element. Deserialize loops over
 * element indices, sets seen to 1 once description is read, and throws if it never appears.
 * Serialize writes the one string inside its own structure, which
 * InsertReturnCashRequestSerializer nests under returnCash.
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
object ReturnCashInsertRequestSerializer : GeneratedSerializer<ReturnCashInsertRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.creditCart.request.ReturnCashInsertRequest", this, 1
    ).apply {
        addElement("description", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): ReturnCashInsertRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Only one element exists, so assigning 1 marks the same bit that or-ing would.
        var seen = 0
        var description: String? = null
        var done = false
        while (!done) {
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> done = true
                // A repeated description key overwrites the earlier value.
                0 -> { description = input.decodeStringElement(desc, 0); seen = 1 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // description is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, desc)
        // The mask check above throws first when description is absent, so the !! always finds a
        // value.
        return ReturnCashInsertRequest(description!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: ReturnCashInsertRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Always written, since description has no default.
        output.encodeStringElement(desc, 0, value.description)
        output.endStructure(desc)
    }
}
