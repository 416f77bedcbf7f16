/*
 * Reads and writes UpdateBazarInfoRequest as a two-element structure. It has a token string at
 * index 0 and an account object at index 1, which AccountUpdateBazarRequestSerializer handles.
 * Decoding accepts either order, marks each element in a bit, and builds the request only when
 * both are present. Encoding writes token and then account.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package bazar.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object UpdateBazarInfoRequestSerializer : GeneratedSerializer<UpdateBazarInfoRequest> {
    /**
     * Both elements are non-optional, so neither key may be missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.bazar.request.UpdateBazarInfoRequest", this, 2).apply {
        addElement("token", false)
        addElement("account", false)
    }

    override fun deserialize(decoder: Decoder): UpdateBazarInfoRequest {
        var bitField0 = 0
        var token: String? = null
        var account: AccountUpdateBazarRequest? = null
        var input = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val decodeElementIndex = input.decodeElementIndex(descriptor)
            // -1 ends the loop; an index above 1 raises UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> shouldContinue = false
                0 -> {
                    token = input.decodeStringElement(descriptor, 0)
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    // The account decoded so far, null the first time, is passed as the previous
                    // value to the nested serializer.
                    account = input.decodeSerializableElement(descriptor, 1, AccountUpdateBazarRequestSerializer, account)
                    bitField0 = bitField0 or 2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // 3 is 0b11. Input with only token leaves bitField0 at 1, and 1 and 3 is 1, so this throws
        // and names account as missing.
        if (3 != (bitField0 and 3)) {
            throwMissingFieldException(bitField0, 3, descriptor)
        }
        return UpdateBazarInfoRequest(token!!, account!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val StringSerializer = StringSerializer
        // The order matches the descriptor: a string serializer for token and the nested
        // serializer for account.
        return arrayOf(StringSerializer, AccountUpdateBazarRequestSerializer)
    }

    override fun serialize(encoder: Encoder, value: UpdateBazarInfoRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.token)
        output.encodeSerializableElement(descriptor, 1, AccountUpdateBazarRequestSerializer, value.account)
        output.endStructure(descriptor)
    }
}
