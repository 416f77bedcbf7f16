/*
 * Serializes TrackNumber as its bare number string through kotlinx.serialization's internal API.
 * The inline class descriptor has a single number element, which lets formats treat the value
 * class as its underlying string. TrackNumber("ABC1") therefore becomes the JSON string "ABC1"
 * rather than an object. decodeInline and encodeInline carry that single string through the
 * descriptor in each direction.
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

object TrackNumberSerializer : GeneratedSerializer<TrackNumber> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor("ir.bravifen.melmevik.presentation.utilites.validations.input.TrackNumber", this)
        .also {
            it.addElement("number", false)
        }


    override fun deserialize(decoder: Decoder): TrackNumber {
        val number = decoder.decodeInline(descriptor).decodeString()
        return TrackNumber(number)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: TrackNumber) {
        val number = value.number
        val dec = encoder.encodeInline(descriptor)
        dec.encodeString(number)
    }
}
