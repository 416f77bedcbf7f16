/*
 * Serializes WeightEnvelope as its bare weight string through kotlinx.serialization internals,
 * following the same inline pattern as the other input serializers. The descriptor declares one
 * required weight element. deserialize reads a single string from the inline decoder and passes it
 * to the WeightEnvelope constructor. serialize reads value.weight and writes it through
 * encodeInline, so the value appears in JSON as a plain string, not an object.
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

object WeightEnvelopeSerializer : GeneratedSerializer<WeightEnvelope> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor("ir.bravifen.melmevik.presentation.utilites.validations.input.WeightEnvelope", this)
        .also {
            it.addElement("weight", false)
        }

    override fun deserialize(decoder: Decoder): WeightEnvelope {
        val weight = decoder.decodeInline(descriptor).decodeString()
        return WeightEnvelope(weight)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr: Array<KSerializer<*>> = arrayOf(StringSerializer)
        return kSerializerArr
    }

    override fun serialize(encoder: Encoder, value: WeightEnvelope) {
        val weight = value.weight
        val dec = encoder.encodeInline(descriptor)
        dec.encodeString(weight)
    }
}
