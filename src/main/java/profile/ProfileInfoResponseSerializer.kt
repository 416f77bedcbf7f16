/*
 * Converts ProfileInfoResponse through four indexed elements, with account decoded by Account's
 * own serializer and allowed to be null. deserialize tracks the elements it reads in a bit mask
 * and throws if any of the four is absent, so a null account must still appear explicitly.
 * serialize writes indices 0 to 3 in order. The suppression lets the file call library members
 * marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile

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
internal object ProfileInfoResponseSerializer : GeneratedSerializer<ProfileInfoResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.profile.response.ProfileInfoResponse", this, 4).apply {
            // Not optional: the key must be present even though its value may be null.
            addElement("account", false)
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun deserialize(decoder: Decoder): ProfileInfoResponse {
        // Bits 1, 2, 4 and 8 mark indices 0 to 3; reading all four gives 15, while a missing
        // account leaves 14 and fails the check.
        var seenFields = 0
        var account: Account? = null
        var message: String? = null
        var persianMessage: String? = null
        var status = 0
        decoder.beginStructure(descriptor).run {
            var decoding = true
            while (decoding) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        // A null in the input gives a null account and still sets bit 1.
                        account = decodeNullableSerializableElement(descriptor, 0, Account.serializer(), account)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        message = decodeStringElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        persianMessage = decodeStringElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        status = decodeIntElement(descriptor, 3)
                        seenFields = seenFields or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // every element is required
        if (15 != (seenFields and 15)) throwMissingFieldException(seenFields, 15, descriptor)
        // account is passed as read, since null is a legal value; the strings are proven set by
        // the mask.
        return ProfileInfoResponse(account, message!!, persianMessage!!, status)
    }

    override fun serialize(encoder: Encoder, value: ProfileInfoResponse) {
        encoder.beginStructure(descriptor).run {
            // The nullable call lets a null account reach the encoder instead of failing.
            encodeNullableSerializableElement(descriptor, 0, Account.serializer(), value.account)
            encodeStringElement(descriptor, 1, value.message)
            encodeStringElement(descriptor, 2, value.persianMessage)
            encodeIntElement(descriptor, 3, value.status)
            endStructure(descriptor)
        }
    }

    /**
     * Account's serializer is wrapped as nullable to match index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Account.serializer().nullable, String.serializer(), String.serializer(), Int.serializer())
}
