/*
 * Converts ForgetPasswordVerificationReset, two required strings, to and from a
 * kotlinx.serialization format. deserialize loops over the element indices the decoder reports and
 * tracks which of the two fields arrived in a bit mask. It rejects both unknown indices and
 * incomplete input. serialize writes both fields in descriptor order. The file-level suppression
 * lets the code use library-internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package forgetPassword.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ForgetPasswordVerificationResetSerializer : GeneratedSerializer<ForgetPasswordVerificationReset> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.launch.forgetPassword.request.ForgetPasswordVerificationReset", this, 2
    ).also {
        it.addElement("cellNumber", false)
        it.addElement("password", false)
    }

    override fun deserialize(decoder: Decoder): ForgetPasswordVerificationReset {
        var local0: String? = null
        var local1: String? = null
        // Bit 1 marks cellNumber and bit 2 marks password; the required mask is 3 when both are
        // present.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var index: Int
        loop@ while (true) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    local0 = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    local1 = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input holding only password gives seen = 2, and 2 and 3 is 2, not 3, so the
        // exception reports cellNumber as missing before any !! runs.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return ForgetPasswordVerificationReset(
            local0!!,
            local1!!
        )
    }

    /**
     * Returns one String serializer per element, in the order cellNumber, then password.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer()
        )
    }

    /**
     * Both fields are written unconditionally, in index order 0 then 1, because neither has a
     * default.
     */
    override fun serialize(encoder: Encoder, value: ForgetPasswordVerificationReset) {
        val out = encoder.beginStructure(descriptor)
        out.encodeStringElement(descriptor, 0, value.cellNumber)
        out.encodeStringElement(descriptor, 1, value.password)
        out.endStructure(descriptor)
    }
}
