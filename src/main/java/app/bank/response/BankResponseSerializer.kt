/*
 * Converts BankResponse to and from any kotlinx.serialization format, element by element, with
 * four required elements at indices 0 to 3. deserialize collects them in any order into local
 * variables and records each one in a bit mask. It then rejects the object unless all four bits
 * are set. serialize writes them in index order, and AccountBankCardsResponseSerializer reuses
 * this object for its nested bank element.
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
object BankResponseSerializer : GeneratedSerializer<BankResponse> {
    /**
     * The serial name is a fixed literal, independent of this file's package; element indices
     * follow the order of the addElement calls.
     */
    override val descriptor: SerialDescriptor = 
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.bankDetails.response.BankResponse", this, 4).apply {
            // Declared not optional even though its type is nullable, so the key must be present
            // but may carry null.
            addElement("description", false)
            addElement("enable", false)
            addElement("id", false)
            addElement("isActive", false)
        }

    override fun deserialize(decoder: Decoder): BankResponse {
        val dec = decoder.beginStructure(descriptor)
        // Holds one bit per index: 1 for description, 2 for enable, 4 for id, 8 for isActive.
        var seen = 0
        var description: String? = null
        var enable: String? = null
        var id: String? = null
        var isActive: String? = null

        // Reads until DECODE_DONE; keys may come in any order, and indices outside 0 to 3 throw
        // UnknownFieldException.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Accepts an explicit null, and bit 1 is still set, which is what lets a null
                    // description pass the mask check.
                    description = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), description)
                    seen = seen or 1
                }
                1 -> {
                    enable = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    id = dec.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    isActive = dec.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // every element is required, a null description included; reports the missing ones
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)

        // description is passed as is because null is a valid decoded value. The mask guarantees
        // the other three were assigned: enable, id and isActive with a null description give seen
        // 2+4+8+1 = 15.
        return BankResponse(
            description = description,
            enable = enable!!,
            id = id!!,
            isActive = isActive!!
        )
    }

    /**
     * Writes elements in index order and hands the nullable description to the nullable element
     * encoder.
     */
    override fun serialize(encoder: Encoder, value: BankResponse) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.description)
        enc.encodeStringElement(descriptor, 1, value.enable)
        enc.encodeStringElement(descriptor, 2, value.id)
        enc.encodeStringElement(descriptor, 3, value.isActive)
        enc.endStructure(descriptor)
    }

    /**
     * Must match the addElement order, because the descriptor built with this object derives its
     * element descriptors from this array; index 0 is nullable to mirror description.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer()
    )
}
