/*
 * Writes a Password as its bare string through inline encoding, so it is stored as a plain string
 * and not as an object. Decoding reads that string and wraps it back in a Password. Both
 * directions use the same descriptor.
 */
package app.validation.input

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PasswordSerializer : KSerializer<Password> {
    /**
     * The descriptor's single element stands for the wrapped password string.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.presentation.utilites.validations.input.Password") {
        element<String>("password")
    }
    override fun serialize(encoder: Encoder, value: Password) {
        encoder.encodeInline(descriptor).encodeString(value.password)
    }
    override fun deserialize(decoder: Decoder): Password {
        return Password(decoder.decodeInline(descriptor).decodeString())
    }
}
