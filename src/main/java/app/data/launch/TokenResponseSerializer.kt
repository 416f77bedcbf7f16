/*
 * Reads and writes TokenResponse as a structure of three required strings: expirationDate,
 * expirationMinutes and token, at indices 0 to 2. serialize writes them in that index order inside
 * one structure. deserialize accepts them in any order, stores each one and sets one bit per
 * index. After endStructure, every bit must be set, or a missing-field error is thrown.
 * expirationMinutes is carried as a string and is never converted to a number here.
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
object TokenResponseSerializer :
    GeneratedSerializer<TokenResponse> {

    /**
     * The serial name is a fixed string independent of this package; the count 3 must match the
     * three addElement calls, whose false marks each element required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ir.bravifen.melmevik.data.model.launch.splash.response.TokenResponse",
            this,
            3
        ).apply {
            addElement("expirationDate", false)
            addElement("expirationMinutes", false)
            addElement("token", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: TokenResponse
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(
            descriptor,
            0,
            value.expirationDate
        )
        output.encodeStringElement(
            descriptor,
            1,
            value.expirationMinutes
        )
        output.encodeStringElement(
            descriptor,
            2,
            value.token
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TokenResponse {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of seen indices: 0x1, 0x2 and 0x4 for elements 0, 1 and 2.
        var index = 0

        var expirationDate: String? = null
        var expirationMinutes: String? = null
        var token: String? = null

        // Runs until the decoder reports DECODE_DONE; any index outside 0 to 2 throws
        // UnknownFieldException.
        while (true) {
            when (val i =
                input.decodeElementIndex(descriptor)) {

                CompositeDecoder.Companion.DECODE_DONE ->
                    break

                0 -> {
                    expirationDate =
                        input.decodeStringElement(
                            descriptor,
                            i
                        )
                    index = index or 0x1
                }

                1 -> {
                    expirationMinutes =
                        input.decodeStringElement(
                            descriptor,
                            i
                        )
                    index = index or 0x2
                }

                2 -> {
                    token =
                        input.decodeStringElement(
                            descriptor,
                            i
                        )
                    index = index or 0x4
                }

                else ->
                    throw UnknownFieldException(i)
            }
        }

        input.endStructure(descriptor)

        // All three elements are required
        if ((index and 0x7) != 0x7) {
            // Example: input with only token and expirationDate leaves index at 0x5; 0x5 and 0x7
            // is 0x5, not 0x7, so this throws.
            throwMissingFieldException(index, 0x7, descriptor)
        }

        // The check above ensures all three locals were assigned, so these !! operators do not
        // throw.
        return TokenResponse(
            expirationDate = expirationDate!!,
            expirationMinutes = expirationMinutes!!,
            token = token!!
        )
    }

    /**
     * One string serializer per element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.Companion.serializer(),
        String.Companion.serializer(),
        String.Companion.serializer()
    )
}
