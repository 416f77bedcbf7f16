/*
 * Converts UpdateProfileInfoRequest to and from a structure of two required elements: account at
 * index 0, a nested structure handled by AccountUpdateRequestSerializer, and token at index 1.
 * Decoding collects both in any order and sets one bit per element, building the object only when
 * both bits are present. Encoding writes account first, then token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.request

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
object UpdateProfileInfoRequestSerializer : GeneratedSerializer<UpdateProfileInfoRequest> {
    /**
     * The count 2 must match the two addElement calls, and both flags are false, so the required
     * mask is 0x3.
     */
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.profile.request.UpdateProfileInfoRequest",
        UpdateProfileInfoRequestSerializer, 2).apply {
            addElement("account", false)
            addElement("token", false)
        }
    }
    /**
     * Index 0 delegates to AccountUpdateRequestSerializer, so the nested account fields follow
     * that serializer's descriptor and required-field rules.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(AccountUpdateRequestSerializer, String.serializer())
    override fun deserialize(decoder: Decoder): UpdateProfileInfoRequest {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        var account: AccountUpdateRequest? = null
        var token: String? = null
        var bitMask0 = 0
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The nested decode runs that serializer's own loop and mask check, so an
                    // account lacking, say, email fails inside this call before this loop goes on
                    // to any later element.
                    account = dec.decodeSerializableElement(descriptor, 0, AccountUpdateRequestSerializer, account)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    token = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // 0x3 is bit 0 for account plus bit 1 for token; with only token present the mask is 0x2
        // and this throws.
        if (bitMask0 != 0x3) throwMissingFieldException(bitMask0, 0x3, descriptor)
        return UpdateProfileInfoRequest(account!!, token!!)
    }
    override fun serialize(encoder: Encoder, value: UpdateProfileInfoRequest) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Encodes the nested account through the same serializer used for decoding, so both
        // directions agree on its element layout.
        output.encodeSerializableElement(descriptor, 0, AccountUpdateRequestSerializer, value.account)
        output.encodeStringElement(descriptor, 1, value.token)
        output.endStructure(descriptor)
    }
}
