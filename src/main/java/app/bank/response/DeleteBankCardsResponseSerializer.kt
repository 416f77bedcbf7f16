/*
 * Converts DeleteBankCardsResponse to and from any kotlinx.serialization format with three
 * required elements. deserialize reads message, persianMessage and status in any order and marks
 * each in a bit mask. It fails unless all three bits are set. serialize writes them in index
 * order. Only these three constructor values take part; nothing else from the BaseResponse
 * supertype is read or written here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bank.response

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
object DeleteBankCardsResponseSerializer : GeneratedSerializer<DeleteBankCardsResponse> {
    /**
     * The serial name is a fixed literal; indices 0, 1 and 2 come from the order of the addElement
     * calls, and false makes each one required.
     */
    override val descriptor: SerialDescriptor = 
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.bankDetails.response.DeleteBankCardsResponse", this, 3).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun deserialize(decoder: Decoder): DeleteBankCardsResponse {
        val dec = decoder.beginStructure(descriptor)
        // Holds one bit per index: 1 for message, 2 for persianMessage, 4 for status, so 7 means
        // all are present.
        var seen = 0
        var message: String? = null
        var persianMessage: String? = null
        var status: Int? = null

        // Stops at DECODE_DONE; keys may arrive in any order, and an unknown index throws
        // UnknownFieldException.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    message = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    persianMessage = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // status is read as an Int, so the decoder must supply a value that fits that
                    // type.
                    status = dec.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // every element is required; reports the missing ones
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)

        // Assertions are safe after the mask check. A body without status leaves seen at 3, which
        // the check rejects before this point.
        return DeleteBankCardsResponse(
            message = message!!,
            persianMessage = persianMessage!!,
            status = status!!
        )
    }

    /**
     * Writes the three elements in index order and closes the structure last.
     */
    override fun serialize(encoder: Encoder, value: DeleteBankCardsResponse) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.message)
        enc.encodeStringElement(descriptor, 1, value.persianMessage)
        enc.encodeIntElement(descriptor, 2, value.status)
        enc.endStructure(descriptor)
    }

    /**
     * Order must match the addElement calls, since the descriptor takes element descriptors from
     * this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Int.serializer()
    )
}
