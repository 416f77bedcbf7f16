/*
 * Serializes VerificationCode as its bare code string using kotlinx.serialization internals. The
 * descriptor marks the type as an inline class with one required code element. deserialize reads
 * one string through decodeInline and wraps it, while serialize unwraps code and writes it through
 * encodeInline, so VerificationCode("12345") appears in JSON as "12345". childSerializers lists
 * the matching single StringSerializer.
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

object VerificationCodeSerializer : GeneratedSerializer<VerificationCode> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor("ir.bravifen.melmevik.presentation.utilites.validations.input.VerificationCode", this)
        .also {
            it.addElement("code", false)
        }

    override fun deserialize(decoder: Decoder): VerificationCode {
        val code = decoder.decodeInline(descriptor).decodeString()
        return VerificationCode(code)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: VerificationCode) {
        val code = value.code
        val dec = encoder.encodeInline(descriptor)
        dec.encodeString(code)
    }
}
