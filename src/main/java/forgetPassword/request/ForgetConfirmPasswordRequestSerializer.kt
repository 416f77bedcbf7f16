/*
 * Converts ForgetConfirmPasswordRequest to and from a kotlinx.serialization format, element by
 * element. The descriptor fixes four string elements in index order, and childSerializers,
 * deserialize and serialize must all follow that order. Decoding reads element indices until the
 * decoder reports the end and records each field in a bit mask. It then checks that the three
 * required fields arrived before it builds the object. The file-level suppression lets the code
 * use library-internal types and throwMissingFieldException.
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
object ForgetConfirmPasswordRequestSerializer : GeneratedSerializer<ForgetConfirmPasswordRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.launch.forgetPassword.request.ForgetConfirmPasswordRequest", this, 4
    ).also {
        it.addElement("cellNumber", false)
        it.addElement("newPassword", false)
        it.addElement("verificationCode", false)
        // Element 3 is marked optional, so an absent token passes the missing-field check; the
        // first three elements are required.
        it.addElement("token", true)
    }

    override fun deserialize(decoder: Decoder): ForgetConfirmPasswordRequest {
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        // Bits 1, 2, 4 and 8 mark fields 0 to 3 as seen; a repeated key overwrites the earlier
        // value and sets the same bit again.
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
                2 -> {
                    local2 = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    local3 = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The first three fields are required; token is optional.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        // Example: input with every field except token gives seen = 7, so the check passes and
        // token becomes an empty string; local3 is dereferenced only when bit 8 is set.
        return ForgetConfirmPasswordRequest(
            local0!!,
            local1!!,
            local2!!,
            if ((seen and 8) == 0) "" else local3!!
        )
    }

    /**
     * Returns one String serializer per element, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: ForgetConfirmPasswordRequest) {
        val out = encoder.beginStructure(descriptor)
        out.encodeStringElement(descriptor, 0, value.cellNumber)
        out.encodeStringElement(descriptor, 1, value.newPassword)
        out.encodeStringElement(descriptor, 2, value.verificationCode)
        // An empty token is left out unless the format asks for defaults; decoding then restores
        // it as the empty string.
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.token != "") {
            out.encodeStringElement(descriptor, 3, value.token)
        }
        out.endStructure(descriptor)
    }
}
