/*
 * Encodes and decodes CancelReasonOrderBazarResponse as a structure of three required elements
 * with any kotlinx.serialization format. The descriptor fixes each element's name and index.
 * deserialize reads the elements in whatever order the decoder reports them and records each one
 * in a bit mask. serialize writes them back in index order. The file-level suppression lets the
 * code call library-internal helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.bazar.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CancelReasonOrderBazarResponseSerializer : GeneratedSerializer<CancelReasonOrderBazarResponse> {
    /**
     * Indices 0, 1 and 2 follow the order of the addElement calls, and deserialize, serialize and
     * childSerializers all rely on that order; false marks each element as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("data.bazar.response.CancelReasonOrderBazarResponse", this, 3).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun deserialize(decoder: Decoder): CancelReasonOrderBazarResponse {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        var index: Int
        var message_: String? = null
        var persianMessage_: String? = null
        var status_: Int? = null
        var mask0 = 0

        // Runs until the decoder returns DECODE_DONE; a key that appears twice is decoded again
        // and the later value replaces the earlier one.
        loop@ while (flag) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    message_ = dec.decodeStringElement(descriptor, index)
                    mask0 = mask0 or 0x1
                }
                1 -> {
                    persianMessage_ = dec.decodeStringElement(descriptor, index)
                    mask0 = mask0 or 0x2
                }
                2 -> {
                    status_ = dec.decodeIntElement(descriptor, index)
                    mask0 = mask0 or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The bits 0x1, 0x2 and 0x4 stand for message, persianMessage and status; if status is
        // absent, mask0 ends at 0x3, 0x3 and 0x7 gives 3 rather than 7, and the field is reported
        // as missing.
        dec.endStructure(descriptor)
        // all three fields are required
        if ((mask0 and 0x7) != 0x7) throwMissingFieldException(mask0, 0x7, descriptor)
        // These !! casts cannot fail, because a bit is set only right after its variable is
        // assigned.
        return CancelReasonOrderBazarResponse(
            message = message_!!,
            persianMessage = persianMessage_!!,
            status = status_!!
        )
    }

    override fun serialize(encoder: Encoder, value: CancelReasonOrderBazarResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.message)
        output.encodeStringElement(desc, 1, value.persianMessage)
        output.encodeIntElement(desc, 2, value.status)
        output.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer()
        )
    }
}
