/*
 * Maps SelriMexRequest to four required string elements in the order amount, callBackUrlFailure,
 * callBackUrlSuccess, token. Deserialize accepts them in any order and marks each in one bit of
 * seen. Once the structure ends, it throws a missing-field exception if any bit is unset.
 * Serialize writes all four unconditionally, since none has a default.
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
object SelriMexRequestSerializer : GeneratedSerializer<SelriMexRequest> {
    /**
     * Indices 0 to 3 follow this order and are shared by the when branches, childSerializers and
     * serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.creditCart.request.SelriMexRequest", this, 4
    ).apply {
        addElement("amount",             isOptional = false)
        addElement("callBackUrlFailure", isOptional = false)
        addElement("callBackUrlSuccess", isOptional = false)
        addElement("token",              isOptional = false)
    }

    override fun deserialize(decoder: Decoder): SelriMexRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bits 1, 2, 4 and 8 mark amount, callBackUrlFailure, callBackUrlSuccess and token.
        var seen = 0
        var amount:             String? = null
        var callBackUrlFailure: String? = null
        var callBackUrlSuccess: String? = null
        var token:              String? = null
        var done = false
        while (!done) {
            // A repeated key overwrites its local and sets the same bit again; an index above 3
            // throws UnknownFieldException.
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> { amount             = input.decodeStringElement(desc, 0); seen = seen or 1 }
                1 -> { callBackUrlFailure = input.decodeStringElement(desc, 1); seen = seen or 2 }
                2 -> { callBackUrlSuccess = input.decodeStringElement(desc, 2); seen = seen or 4 }
                3 -> { token              = input.decodeStringElement(desc, 3); seen = seen or 8 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // all four fields are required
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, desc)
        // Each !! is reached only after the mask check passes, so every local holds a decoded
        // string.
        return SelriMexRequest(amount!!, callBackUrlFailure!!, callBackUrlSuccess!!, token!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: SelriMexRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // amount is encoded as text, never as a number, matching its String type.
        output.encodeStringElement(desc, 0, value.amount)
        output.encodeStringElement(desc, 1, value.callBackUrlFailure)
        output.encodeStringElement(desc, 2, value.callBackUrlSuccess)
        output.encodeStringElement(desc, 3, value.token)
        output.endStructure(desc)
    }
}
