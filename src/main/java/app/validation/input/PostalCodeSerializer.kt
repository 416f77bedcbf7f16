/*
 * Serializes PostalCode through the inline encoder: serialize writes the wrapped code string, and
 * deserialize reads one string back into a new PostalCode, so "1234567890" round-trips unchanged.
 */
package app.validation.input

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Writes the value class as its bare string.
object PostalCodeSerializer :KSerializer<PostalCode>{
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.presentation.utilites.validations.input.PostalCode") {
        element<String>("code")
    }
    override fun serialize(encoder: Encoder, value: PostalCode) {
        encoder.encodeInline(descriptor).encodeString(value.code)
    }
    override fun deserialize(decoder: Decoder): PostalCode {
        // The string is wrapped without calling validate, so an empty or malformed code is
        // accepted exactly as it was read.
        return PostalCode(code = decoder.decodeInline(descriptor).decodeString())
    }
}
