/*
 * Converts AccountBankCardsResponse to and from any kotlinx.serialization format, element by
 * element. The descriptor fixes four required elements at indices 0 to 3. deserialize reads them
 * in whatever order the decoder reports them and tracks them in a bit mask. serialize writes them
 * back in index order. The bank element is handed to BankResponseSerializer, so the nested shape
 * is defined there.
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
object AccountBankCardsResponseSerializer : GeneratedSerializer<AccountBankCardsResponse> {
    /**
     * The serial name is a fixed literal, so it does not follow this class's package. Each
     * addElement call takes the next index, and false marks the element as not optional.
     */
    override val descriptor: SerialDescriptor = 
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.bankDetails.response.AccountBankCardsResponse", this, 4).apply {
            addElement("bank", false)
            addElement("bankCardNumber", false)
            addElement("id", false)
            addElement("isMain", false)
        }

    override fun deserialize(decoder: Decoder): AccountBankCardsResponse {
        val dec = decoder.beginStructure(descriptor)
        // Holds one bit per element index: 1 for bank, 2 for bankCardNumber, 4 for id, 8 for
        // isMain.
        var seen = 0
        var bank: BankResponse? = null
        var bankCardNumber: String? = null
        var id: String? = null
        var isMain: String? = null

        // Runs until the decoder returns DECODE_DONE, so keys may arrive in any order; a repeated
        // string key simply overwrites the earlier value.
        loop@ while (true) {
            // Any index outside 0 to 3 ends decoding with UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bank = dec.decodeSerializableElement(descriptor, 0, BankResponseSerializer, bank)
                    seen = seen or 1
                }
                1 -> {
                    bankCardNumber = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    id = dec.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    isMain = dec.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // Closes the structure opened above before the fields are validated.
        dec.endStructure(descriptor)

        // every element is required; reports the missing ones
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)

        // The mask check guarantees that each variable was assigned, so these assertions cannot
        // fail here. For example, a payload without isMain leaves seen at 7, and the check rejects
        // it first.
        return AccountBankCardsResponse(
            bank = bank!!,
            bankCardNumber = bankCardNumber!!,
            id = id!!,
            isMain = isMain!!
        )
    }

    /**
     * Writes all four elements in descriptor index order; every field is non-null, so none is
     * skipped.
     */
    override fun serialize(encoder: Encoder, value: AccountBankCardsResponse) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, BankResponseSerializer, value.bank)
        enc.encodeStringElement(descriptor, 1, value.bankCardNumber)
        enc.encodeStringElement(descriptor, 2, value.id)
        enc.encodeStringElement(descriptor, 3, value.isMain)
        enc.endStructure(descriptor)
    }

    /**
     * The descriptor was built with this object and takes element descriptors from this array, so
     * its entries must stay in the same order as the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BankResponseSerializer,
        String.serializer(),
        String.serializer(),
        String.serializer()
    )
}
