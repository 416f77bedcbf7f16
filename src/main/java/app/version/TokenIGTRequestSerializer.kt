/*
 * Reads and writes TokenIGTRequest as three required String elements: grant_type, username and
 * password at indexes 0, 1 and 2. The descriptor sets that order. The index-based calls in
 * deserialize and serialize, and the serializer array in childSerializers, must all follow it.
 * Decoding accepts the elements in any order the format presents them. It fails if any of the
 * three is absent.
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
object TokenIGTRequestSerializer : GeneratedSerializer<TokenIGTRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.launch.splash.request.TokenIGTRequest",
        this,
        3
    ).apply {
        // Element names are the encoded keys, so renaming one changes the encoded form; false
        // makes each element required.
        addElement("grant_type", false)
        addElement("username", false)
        addElement("password", false)
    }
    override fun deserialize(decoder: Decoder): TokenIGTRequest {
        var grantType: String? = null
        var username: String? = null
        var password: String? = null
        // Bit 1 marks grant_type as read, bit 2 username and bit 4 password; all three together
        // give 7.
        var bits: Int = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            // Any index other than 0, 1, 2 or DECODE_DONE stops decoding with
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    grantType =
                        compositeDecoder.decodeStringElement(descriptor, 0)
                    bits = bits or 0x00000001
                }
                1 -> {
                    username =
                        compositeDecoder.decodeStringElement(descriptor, 1)
                    bits = bits or 0x00000002
                }
                2 -> {
                    password =
                        compositeDecoder.decodeStringElement(descriptor, 2)
                    bits = bits or 0x00000004
                }

                DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, username and password without grant_type give bits 6, and 6 and 7 is 6, so
        // the exception reports the gap before the !! lines run.
        if ((bits and 0x00000007) != 0x00000007) {
            throwMissingFieldException(bits, 0x00000007, descriptor)
        }
        return TokenIGTRequest(
            grantType!!,
            username!!,
            password!!
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer per element, in descriptor order.
        return arrayOf(
            String.Companion.serializer(),
            String.Companion.serializer(),
            String.Companion.serializer()
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: TokenIGTRequest
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(
            descriptor,
            0,
            value.grant_type
        )
        compositeEncoder.encodeStringElement(descriptor, 1, value.username)
        compositeEncoder.encodeStringElement(descriptor, 2, value.password)
        compositeEncoder.endStructure(descriptor)
    }
}
