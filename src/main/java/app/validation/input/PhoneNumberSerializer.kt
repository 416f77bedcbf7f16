/*
 * Serializes PhoneNumber through the inline encoder: serialize writes the wrapped string, and
 * deserialize reads one string back into a new PhoneNumber, so 09123456789 round-trips as that
 * plain string.
 */
package app.validation.input

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Writes the value class as its bare string.
object PhoneNumberSerializer : KSerializer<PhoneNumber> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.presentation.utilites.validations.input.PhoneNumber") {
        element<String>("phoneNumber")
    }
    override fun serialize(encoder: Encoder, value: PhoneNumber) {
        encoder.encodeInline(descriptor).encodeString(value.phoneNumber)
    }
    override fun deserialize(decoder: Decoder): PhoneNumber {
        // Nothing here calls validate, so a malformed stored number is read back unchanged.
        return PhoneNumber(decoder.decodeInline(descriptor).decodeString())
    }
}
