/*
 * Maps InsertReturnCashRequest to two required elements, returnCash and token. The nested
 * returnCash is read and written through ReturnCashInsertRequestSerializer, so its fields appear
 * as a structure nested inside this one. Deserialize marks each element in seen and throws unless
 * both bits are set. Serialize writes both elements unconditionally, since neither has a default.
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
object InsertReturnCashRequestSerializer : GeneratedSerializer<InsertReturnCashRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.creditCart.request.InsertReturnCashRequest", this, 2
    ).apply {
        addElement("returnCash", isOptional = false)
        addElement("token",      isOptional = false)
    }

    override fun deserialize(decoder: Decoder): InsertReturnCashRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var seen = 0
        // Stays null until element 0 is read, and it is passed back as the previous value on each
        // read.
        var returnCash: ReturnCashInsertRequest? = null
        var token: String? = null
        var done = false
        while (!done) {
            when (val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // Delegates the nested object to its own serializer, passing the value read so
                    // far, which is null on the first occurrence.
                    returnCash = input.decodeSerializableElement(desc, 0, ReturnCashInsertRequestSerializer, returnCash)
                    seen = seen or 1
                }
                1 -> { token      = input.decodeStringElement(desc, 1); seen = seen or 2 }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // both fields are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, desc)
        return InsertReturnCashRequest(returnCash!!, token!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ReturnCashInsertRequestSerializer, String.serializer())

    override fun serialize(encoder: Encoder, value: InsertReturnCashRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeSerializableElement(desc, 0, ReturnCashInsertRequestSerializer, value.returnCash)
        output.encodeStringElement(desc, 1, value.token)
        output.endStructure(desc)
    }
}
