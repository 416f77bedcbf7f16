/*
 * Reads and writes TokenRequest as two required String elements: password at index 0 and username
 * at index 1. deserialize, serialize and childSerializers all use the indexes the descriptor sets,
 * so its element order decides the field order in the encoded form. Decoding tracks each element
 * with a bit and refuses the object unless both arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.version

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Built on the serialization plugin's internal descriptor and missing-field helper.
@OptIn(InternalSerializationApi::class)
object TokenRequestSerializer : GeneratedSerializer<TokenRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.launch.splash.request.TokenRequest",
        this,
        2
    ).apply {
        // The order matches the TokenRequest constructor: password, then username.
        addElement("password", false)
        addElement("username", false)
    }

    override fun deserialize(decoder: Decoder): TokenRequest {
        var password: String? = null
        var username: String? = null
        // Bit 1 records password and bit 2 username.
        var bits: Int = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    password =
                        compositeDecoder.decodeStringElement(descriptor, 0)
                    bits = bits or 0x00000001
                }
                1 -> {
                    username =
                        compositeDecoder.decodeStringElement(descriptor, 1)
                    bits = bits or 0x00000002
                }
                // DECODE_DONE ends the loop; an unexpected index throws UnknownFieldException
                // instead.
                DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, reading only username gives bits 2, and 2 and 3 is 2, not 3, so the
        // exception fires and the !! on password is never reached.
        if ((bits and 0x00000003) != 0x00000003) {
            throwMissingFieldException(bits, 0x00000003, descriptor)
        }
        return TokenRequest(
            password!!,
            username!!
        )
    }

    override fun serialize(encoder: Encoder, value: TokenRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes password first, to follow the descriptor indexes.
        compositeEncoder.encodeStringElement(
            descriptor,
            0,
            value.password
        )
        compositeEncoder.encodeStringElement(descriptor, 1, value.username)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer per element, in descriptor order.
        return arrayOf(
            String.Companion.serializer(),
            String.Companion.serializer()
        )
    }
}
