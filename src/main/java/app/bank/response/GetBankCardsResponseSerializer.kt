/*
 * Converts GetBankCardsResponse to and from any kotlinx.serialization format. The response has
 * four required elements, the last being a list of AccountBankCardsResponse. deserialize reads
 * elements in any order, decodes the list through the ListSerializer from childSerializers, and
 * tracks presence in a bit mask. serialize writes elements in index order through the same list
 * serializer. Each card inside the list is handled by AccountBankCardsResponseSerializer, which in
 * turn uses BankResponseSerializer for its bank.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bank.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GetBankCardsResponseSerializer : GeneratedSerializer<GetBankCardsResponse> {
    /**
     * The serial name is a fixed literal; indices follow the addElement order, and each element is
     * required.
     */
    override val descriptor: SerialDescriptor = 
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.bankDetails.response.GetBankCardsResponse", this, 4).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
            addElement("accountBankCards", false)
        }

    override fun deserialize(decoder: Decoder): GetBankCardsResponse {
        val dec = decoder.beginStructure(descriptor)
        // Builds a fresh array on every call; only index 3, the list serializer, is used below.
        val childSerializers = this.childSerializers()
        // Holds one bit per index: 1 for message, 2 for persianMessage, 4 for status, 8 for
        // accountBankCards.
        var seen = 0
        var message: String? = null
        var persianMessage: String? = null
        var status: Int? = null
        var accountBankCards: List<AccountBankCardsResponse>? = null

        loop@ while (true) {
            // Loops until DECODE_DONE with keys in any order; an index above 3 throws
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
                    // The cast is needed because childSerializers is typed with a star projection.
                    // An empty array decodes to an empty list and still sets bit 8.
                    accountBankCards = dec.decodeSerializableElement(descriptor, 3, childSerializers[3], accountBankCards) as List<AccountBankCardsResponse>
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // every element is required; reports the missing ones
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)

        // The mask check guarantees every variable is set. For example, a body that lacks
        // accountBankCards gives seen 7 and is rejected first.
        return GetBankCardsResponse(
            message = message!!,
            persianMessage = persianMessage!!,
            status = status!!,
            accountBankCards = accountBankCards!!
        )
    }

    override fun serialize(encoder: Encoder, value: GetBankCardsResponse) {
        val enc = encoder.beginStructure(descriptor)
        // Fetched again so the list element is written with the same serializer that reads it.
        val childSerializers = this.childSerializers()
        enc.encodeStringElement(descriptor, 0, value.message)
        enc.encodeStringElement(descriptor, 1, value.persianMessage)
        enc.encodeIntElement(descriptor, 2, value.status)
        // Casts the star-projected entry back to the list type the value has.
        enc.encodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<List<AccountBankCardsResponse>>, value.accountBankCards)
        enc.endStructure(descriptor)
    }

    /**
     * Must stay in addElement order, because both the descriptor and the index 3 lookups above
     * depend on it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        ListSerializer(AccountBankCardsResponseSerializer)
    )
}
