/*
 * Encodes and decodes UpdateBazarInfoResponse as a structure of three required elements: two
 * strings and an Int status. deserialize loops over the element indices the decoder reports,
 * stores each value, and marks it in mask0. After endStructure it throws unless all three bits are
 * set. serialize writes message, persianMessage and status in that fixed order.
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
object UpdateBazarInfoResponseSerializer : GeneratedSerializer<UpdateBazarInfoResponse> {
    /**
     * message, persianMessage and status get indices 0, 1 and 2 from the order of these calls;
     * false makes each one required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("data.bazar.response.UpdateBazarInfoResponse", this, 3).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun deserialize(decoder: Decoder): UpdateBazarInfoResponse {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        var index: Int
        var message_: String? = null
        var persianMessage_: String? = null
        var status_: Int? = null
        var mask0 = 0

        // Reads until DECODE_DONE; a repeated key overwrites the earlier value, and an unknown
        // index throws UnknownFieldException.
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

        // A reply missing persianMessage leaves mask0 at 0x5; 0x5 and 0x7 gives 5 rather than 7,
        // so the exception is thrown, and the !! casts run only when all three values were
        // assigned.
        dec.endStructure(descriptor)
        // all three fields are required
        if ((mask0 and 0x7) != 0x7) throwMissingFieldException(mask0, 0x7, descriptor)
        return UpdateBazarInfoResponse(
            message = message_!!,
            persianMessage = persianMessage_!!,
            status = status_!!
        )
    }

    /**
     * All three elements are always written, even when the strings are empty.
     */
    override fun serialize(encoder: Encoder, value: UpdateBazarInfoResponse) {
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
