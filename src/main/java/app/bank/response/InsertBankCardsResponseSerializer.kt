/*
 * Converts InsertBankCardsResponse to and from any kotlinx.serialization format. It has four
 * required elements, and the last is a single card that may be null. deserialize reads elements in
 * any order and records each one in a bit mask. It fails unless all four bits are set, and then
 * builds the response with the card passed through unchanged. serialize writes elements in index
 * order, using AccountBankCardsResponseSerializer directly for the card.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bank.response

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
object InsertBankCardsResponseSerializer : GeneratedSerializer<InsertBankCardsResponse> {
    /**
     * The serial name is a fixed literal; indices follow the addElement order, and the card key is
     * required even though its value may be null.
     */
    override val descriptor: SerialDescriptor = 
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.bankDetails.response.InsertBankCardsResponse", this, 4).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
            addElement("accountBankCard", false)
        }

    override fun deserialize(decoder: Decoder): InsertBankCardsResponse {
        val dec = decoder.beginStructure(descriptor)
        // Holds one bit per index: 1 for message, 2 for persianMessage, 4 for status, 8 for
        // accountBankCard.
        var seen = 0
        var message: String? = null
        var persianMessage: String? = null
        var status: Int? = null
        var accountBankCard: AccountBankCardsResponse? = null

        loop@ while (true) {
            // Reads until DECODE_DONE with keys in any order; an index outside 0 to 3 throws
            // UnknownFieldException.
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
                    status = dec.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // An explicit null is accepted and still sets bit 8; otherwise the card and
                    // its nested bank are decoded by their own serializers.
                    accountBankCard = dec.decodeNullableSerializableElement(descriptor, 3, AccountBankCardsResponseSerializer, accountBankCard)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // every element is required, a null card included; reports the missing ones
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)

        // accountBankCard is passed without assertion because null is a valid result. A body with
        // a null card and all other keys gives seen 15 and arrives here.
        return InsertBankCardsResponse(
            message = message!!,
            persianMessage = persianMessage!!,
            status = status!!,
            accountBankCard = accountBankCard
        )
    }

    /**
     * Writes the four elements in index order and hands the card to the nullable element encoder.
     */
    override fun serialize(encoder: Encoder, value: InsertBankCardsResponse) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.message)
        enc.encodeStringElement(descriptor, 1, value.persianMessage)
        enc.encodeIntElement(descriptor, 2, value.status)
        enc.encodeNullableSerializableElement(descriptor, 3, AccountBankCardsResponseSerializer, value.accountBankCard)
        enc.endStructure(descriptor)
    }

    /**
     * The nullable wrapper at index 3 mirrors the nullable card field, and order must match the
     * addElement calls because the descriptor reads it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        AccountBankCardsResponseSerializer.nullable
    )
}
