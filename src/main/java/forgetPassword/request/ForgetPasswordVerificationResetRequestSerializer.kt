/*
 * Converts ForgetPasswordVerificationResetRequest, a wrapper around one nested account object, to
 * and from a kotlinx.serialization format. The single account element is required. It is read and
 * written through ForgetPasswordVerificationResetSerializer, which enforces that both inner
 * strings are present. The file-level suppression lets the code use library-internal types such as
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package forgetPassword.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ForgetPasswordVerificationResetRequestSerializer : GeneratedSerializer<ForgetPasswordVerificationResetRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.launch.forgetPassword.request.ForgetPasswordVerificationResetRequest",
        this, 1
    ).also {
        it.addElement("account", false)
    }

    override fun deserialize(decoder: Decoder): ForgetPasswordVerificationResetRequest {
        var local0: ForgetPasswordVerificationReset? = null
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var index: Int
        loop@ while (true) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The inner serializer decodes the nested object and throws if cellNumber or
                    // password is missing; a repeated account key replaces the earlier value.
                    local0 = composite.decodeSerializableElement(
                        descriptor, 0, ForgetPasswordVerificationResetSerializer, local0
                    )
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // With no account key, seen stays 0 and the exception names account as missing; past this
        // point local0 is non-null, so the !! cannot fail.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ForgetPasswordVerificationResetRequest(
            local0!!
        )
    }

    /**
     * Lists the nested serializer for element 0, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ForgetPasswordVerificationResetSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: ForgetPasswordVerificationResetRequest) {
        val out = encoder.beginStructure(descriptor)
        // The account has no default and is always written, using the same serializer that
        // decoding uses.
        out.encodeSerializableElement(descriptor, 0, ForgetPasswordVerificationResetSerializer, value.account)
        out.endStructure(descriptor)
    }
}
