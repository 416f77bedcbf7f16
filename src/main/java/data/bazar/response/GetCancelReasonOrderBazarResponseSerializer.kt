/*
 * Encodes and decodes GetCancelReasonOrderBazarResponse as a structure of four required elements,
 * the last of which is a list of CancelReasonResponse. The list is handled by
 * GetCancelReasonOrderBazarResponse.childSerializers[3]. deserialize collects the elements in any
 * order, records each one in mask0, and builds the object only once all four bits are set.
 * serialize and childSerializers use the same companion entry, so deserialize, serialize and
 * childSerializers all need that index to stay non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.bazar.response

import app.model.serializers.CancelReasonResponse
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
object GetCancelReasonOrderBazarResponseSerializer : GeneratedSerializer<GetCancelReasonOrderBazarResponse> {
    /**
     * The order in which elements are added sets the indices 0 to 3 that the when branches and the
     * encode calls use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("data.bazar.response.GetCancelReasonOrderBazarResponse", this, 4).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
            addElement("cancelReasons", false)
        }

    override fun deserialize(decoder: Decoder): GetCancelReasonOrderBazarResponse {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        var index: Int
        var message_: String? = null
        var persianMessage_: String? = null
        var status_: Int? = null
        var cancelReasons_: List<CancelReasonResponse>? = null
        var mask0 = 0

        // Each pass asks the decoder for the next element index; an index outside 0 to 3 throws
        // UnknownFieldException, and DECODE_DONE ends the loop.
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
                // Any list already decoded for this key is passed back as previousValue, so a
                // repeated cancelReasons key reaches the decoder together with the earlier list.
                3 -> {
                    cancelReasons_ = dec.decodeSerializableElement(descriptor, index,
                        GetCancelReasonOrderBazarResponse.childSerializers[3]!!, cancelReasons_)
                    mask0 = mask0 or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The check runs after the structure is closed; a reply without cancelReasons leaves mask0
        // at 0x7, which differs from 0xf once masked, so the exception is thrown and the !! casts
        // are never reached.
        dec.endStructure(descriptor)
        // all four fields are required
        if ((mask0 and 0xf) != 0xf) throwMissingFieldException(mask0, 0xf, descriptor)
        return GetCancelReasonOrderBazarResponse(
            message = message_!!,
            persianMessage = persianMessage_!!,
            status = status_!!,
            cancelReasons = cancelReasons_!!
        )
    }

    override fun serialize(encoder: Encoder, value: GetCancelReasonOrderBazarResponse) {
        // Element 3 is written through this list serializer, so every entry of cancelReasons goes
        // through CancelReasonResponseSerializer.
        val localSerializer0: KSerializer<List<CancelReasonResponse>> =
            GetCancelReasonOrderBazarResponse.childSerializers[3]!!
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.message)
        output.encodeStringElement(desc, 1, value.persianMessage)
        output.encodeIntElement(desc, 2, value.status)
        output.encodeSerializableElement(desc, 3, localSerializer0, value.cancelReasons)
        output.endStructure(desc)
    }

    /**
     * Returns one serializer per element, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val localSerializer0: KSerializer<List<CancelReasonResponse>> =
            GetCancelReasonOrderBazarResponse.childSerializers[3]!!
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            localSerializer0
        )
    }
}
