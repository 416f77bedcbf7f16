/*
 * Reads and writes TokenIGTResponse as a structure with one required string element, access_token.
 * serialize opens a structure, writes the string at index 0 and closes it. deserialize loops over
 * the indices the decoder reports, stores the string for index 0 and sets bit 0x1. Any other index
 * throws UnknownFieldException. After the structure ends, a missing bit raises a missing-field
 * error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.launch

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
object TokenIGTResponseSerializer :
    GeneratedSerializer<TokenIGTResponse> {

    /**
     * The serial name is a fixed string independent of this package; the element count of 1 must
     * match the single addElement call.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ir.bravifen.melmevik.data.model.launch.splash.response.TokenIGTResponse",
            this,
            1
        ).apply {
            addElement("access_token", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: TokenIGTResponse
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(
            descriptor,
            0,
            value.access_token
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TokenIGTResponse {
        val input = decoder.beginStructure(descriptor)
        var index = 0
        var accessToken: String? = null

        while (true) {
            when (val i =
                input.decodeElementIndex(descriptor)) {

                CompositeDecoder.Companion.DECODE_DONE ->
                    break

                0 -> {
                    accessToken =
                        input.decodeStringElement(
                            descriptor,
                            i
                        )
                    // Records that index 0 was seen; a repeated key overwrites accessToken and
                    // sets the same bit again.
                    index = index or 0x1
                }

                else ->
                    throw UnknownFieldException(i)
            }
        }

        input.endStructure(descriptor)

        // The single element is required
        if ((index and 0x1) != 0x1) {
            throwMissingFieldException(index, 0x1, descriptor)
        }

        // The mask check above ensures accessToken was assigned, so this !! does not throw.
        return TokenIGTResponse(
            access_token = accessToken!!
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.Companion.serializer())
}
