/*
 * Serializes SelriMex through the inline encoder using its amount property: serialize writes
 * amount as a string, and deserialize reads one string back and passes it to the SelriMex
 * constructor.
 */
package app.validation.input

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Writes the value class as its bare string.
object SelriMexSerializer :KSerializer<SelriMex>{
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.presentation.utilites.validations.input.SelriMex") {
        element<String>(elementName = "amount")
    }
    override fun serialize(encoder: Encoder, value: SelriMex) {
        // Amount is carried as text, so "1500" is written and read back as the same string, with
        // no number parsing.
        encoder.encodeInline(descriptor).encodeString(value.amount)
    }
    override fun deserialize(decoder: Decoder): SelriMex {
        return SelriMex(amount = decoder.decodeInline(descriptor).decodeString())
    }
}
