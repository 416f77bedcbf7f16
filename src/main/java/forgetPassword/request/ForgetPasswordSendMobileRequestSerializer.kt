/*
 * Converts ForgetPasswordSendMobileRequest, a wrapper around one nested account object, to and
 * from a kotlinx.serialization format. The account element is required. It is read and written
 * through ForgetPasswordSendMobileSerializer, so the nested shape and its own required-field check
 * come from that serializer. The file-level suppression lets the code use library-internal types
 * such as throwMissingFieldException.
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
object ForgetPasswordSendMobileRequestSerializer : GeneratedSerializer<ForgetPasswordSendMobileRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.launch.forgetPassword.request.ForgetPasswordSendMobileRequest", this, 1
    ).also {
        it.addElement("account", false)
    }

    override fun deserialize(decoder: Decoder): ForgetPasswordSendMobileRequest {
        var local0: ForgetPasswordSendMobile? = null
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var index: Int
        loop@ while (true) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // A repeated account key is decoded again and replaces local0; the value held
                    // so far is passed to the decoder as the previous value.
                    local0 = composite.decodeSerializableElement(
                        descriptor, 0, ForgetPasswordSendMobileSerializer, local0
                    )
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: an input object with no account key leaves seen at 0, and 0 and 1 is 0, so the
        // exception names account as missing; past this check local0 is non-null.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ForgetPasswordSendMobileRequest(
            local0!!
        )
    }

    /**
     * Lists the nested serializer for the only element, matching index 0 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ForgetPasswordSendMobileSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: ForgetPasswordSendMobileRequest) {
        val out = encoder.beginStructure(descriptor)
        // The account has no default, so it is always written.
        out.encodeSerializableElement(descriptor, 0, ForgetPasswordSendMobileSerializer, value.account)
        out.endStructure(descriptor)
    }
}
