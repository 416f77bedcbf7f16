/*
 * Converts ForgetPasswordSendMobile, which has one required cellNumber string, to and from a
 * kotlinx.serialization format. deserialize walks the decoder's element indices until -1, stores
 * the string and fails if it never arrived. serialize always writes it. The file-level suppression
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
object ForgetPasswordSendMobileSerializer : GeneratedSerializer<ForgetPasswordSendMobile> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.launch.forgetPassword.request.ForgetPasswordSendMobile", this, 1
    ).also {
        it.addElement("cellNumber", false)
    }

    override fun deserialize(decoder: Decoder): ForgetPasswordSendMobile {
        var local0: String? = null
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var index: Int
        // Each pass asks the decoder for the next element index; -1 ends the structure, and any
        // index other than 0 is rejected as an unknown field.
        loop@ while (true) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    local0 = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: an empty object leaves seen at 0, so this check fails before the !! below could
        // throw a null-pointer error.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ForgetPasswordSendMobile(
            local0!!
        )
    }

    /**
     * Returns one String serializer for the cellNumber element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: ForgetPasswordSendMobile) {
        val out = encoder.beginStructure(descriptor)
        // cellNumber has no default, so it is written even when it is empty.
        out.encodeStringElement(descriptor, 0, value.cellNumber)
        out.endStructure(descriptor)
    }
}
