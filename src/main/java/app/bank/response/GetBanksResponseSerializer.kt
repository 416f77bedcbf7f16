/*
 * Converts GetBanksResponse to and from any kotlinx.serialization format. It has four required
 * elements, and the last is a list of BankResponse. deserialize reads elements in any order,
 * decodes the list with the ListSerializer taken from childSerializers, and records each element
 * in a bit mask. serialize writes elements in index order with the same list serializer. Each bank
 * in the list goes through BankResponseSerializer, so a null description is allowed per item.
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
object GetBanksResponseSerializer : GeneratedSerializer<GetBanksResponse> {
    /**
     * The serial name is a fixed literal; indices follow the addElement order, and false makes
     * each element required.
     */
    override val descriptor: SerialDescriptor = 
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.bankDetails.response.GetBanksResponse", this, 4).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
            addElement("banks", false)
        }

    override fun deserialize(decoder: Decoder): GetBanksResponse {
        val dec = decoder.beginStructure(descriptor)
        // A fresh array on each call; only entry 3, the list serializer, is read.
        val childSerializers = this.childSerializers()
        // Holds one bit per index: 1 for message, 2 for persianMessage, 4 for status, 8 for banks.
        var seen = 0
        var message: String? = null
        var persianMessage: String? = null
        var status: Int? = null
        var banks: List<BankResponse>? = null

        // Runs until DECODE_DONE with keys in any order; any index beyond 3 throws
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
                    status = dec.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The cast undoes the star projection of the array. An empty array yields an
                    // empty list and still counts as present.
                    banks = dec.decodeSerializableElement(descriptor, 3, childSerializers[3], banks) as List<BankResponse>
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // every element is required; reports the missing ones
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)

        // Safe to assert after the mask check. A body with only message and status gives seen 1+4
        // = 5, which fails the check.
        return GetBanksResponse(
            message = message!!,
            persianMessage = persianMessage!!,
            status = status!!,
            banks = banks!!
        )
    }

    override fun serialize(encoder: Encoder, value: GetBanksResponse) {
        val enc = encoder.beginStructure(descriptor)
        // Takes the list serializer from the same array that deserialize uses, so both directions
        // agree.
        val childSerializers = this.childSerializers()
        enc.encodeStringElement(descriptor, 0, value.message)
        enc.encodeStringElement(descriptor, 1, value.persianMessage)
        enc.encodeIntElement(descriptor, 2, value.status)
        // Casts the star-projected entry to the list type being written.
        enc.encodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<List<BankResponse>>, value.banks)
        enc.endStructure(descriptor)
    }

    /**
     * Entry order must match the addElement calls for both the descriptor and the index 3 lookups.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        ListSerializer(BankResponseSerializer)
    )
}
