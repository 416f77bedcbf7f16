/*
 * Serializes ValuePackage as its bare amount string through the internal API. The inline class
 * descriptor has a single amount element. deserialize reads one string from the decoder returned
 * by decodeInline, and serialize writes it through encodeInline. Formats such as JSON therefore
 * write ValuePackage("250000") as "250000" with no surrounding object, and any change to the
 * element must be matched in childSerializers.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.validation.input

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

object ValuePackageSerializer : GeneratedSerializer<ValuePackage> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor("ir.bravifen.melmevik.presentation.utilites.validations.input.ValuePackage", this)
        .also {
            it.addElement("amount", false)
        }

    override fun deserialize(decoder: Decoder): ValuePackage {
        val amount = decoder.decodeInline(descriptor).decodeString()
        return ValuePackage(amount)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: ValuePackage) {
        val amount = value.amount
        val dec = encoder.encodeInline(descriptor)
        dec.encodeString(amount)
    }
}
