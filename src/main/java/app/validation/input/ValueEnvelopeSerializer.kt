/*
 * Serializes ValueEnvelope as its bare amount string through kotlinx.serialization's internal API.
 * deserialize asks the decoder for an inline decoder bound to the descriptor and reads one string.
 * serialize does the reverse with encodeInline, so in JSON ValueEnvelope("5000") is just "5000",
 * with no wrapping object.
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

object ValueEnvelopeSerializer : GeneratedSerializer<ValueEnvelope> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor("ir.bravifen.melmevik.presentation.utilites.validations.input.ValueEnvelope", this)
        .also {
            it.addElement("amount", false)
        }

    override fun deserialize(decoder: Decoder): ValueEnvelope {
        val amount = decoder.decodeInline(descriptor).decodeString()
        return ValueEnvelope(amount)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // A single StringSerializer, matching the descriptor's one amount element.
        val kSerializerArr: Array<KSerializer<*>> = arrayOf(StringSerializer)
        return kSerializerArr
    }

    override fun serialize(encoder: Encoder, value: ValueEnvelope) {
        val amount = value.amount
        val dec = encoder.encodeInline(descriptor)
        dec.encodeString(amount)
    }
}
