/*
 * Reads and writes GetComplaintReasonsResponse as complaintReasonDtos, message, persianMessage and
 * status at indices 0 to 3. The list element uses the serializer stored at index 0 of the
 * companion's childSerializers. Each reason is therefore decoded by
 * ComplaintReasonResponseSerializer, and each child inside it by
 * ComplaintChildrenResponseSerializer. deserialize collects the four elements in any order with
 * one mask bit each and requires all of them, so a failure in any nested reason aborts the whole
 * response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package insertComplaint.response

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
object GetComplaintReasonsResponseSerializer :
    GeneratedSerializer<GetComplaintReasonsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertComplaint.response.GetComplaintReasonsResponse", this, 4).apply {
            addElement("complaintReasonDtos", false)
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun serialize(encoder: Encoder, value: GetComplaintReasonsResponse) {
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(localDescriptor)
        // The cast holds because the companion stores
        // ListSerializer(ComplaintReasonResponseSerializer) at index 0.
        composite.encodeSerializableElement(
            localDescriptor,
            0,
            GetComplaintReasonsResponse.childSerializers[0] as KSerializer<List<ComplaintReasonResponse>>,
            value.complaintReasonDtos
        )
        composite.encodeStringElement(localDescriptor, 1, value.message)
        composite.encodeStringElement(localDescriptor, 2, value.persianMessage)
        composite.encodeIntElement(localDescriptor, 3, value.status)
        composite.endStructure(localDescriptor)
    }

    override fun deserialize(decoder: Decoder): GetComplaintReasonsResponse {
        val localDescriptor = descriptor
        val serializers = GetComplaintReasonsResponse.childSerializers
        val composite = decoder.beginStructure(localDescriptor)
        var seenMask = 0
        var complaintReasonDtos: List<ComplaintReasonResponse>? = null
        var message: String? = null
        var persianMessage: String? = null
        // status starts at 0 because an Int local cannot be null; bit 8 in seenMask, not this
        // value, tells whether the key was present.
        var status = 0
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(localDescriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    complaintReasonDtos = composite.decodeSerializableElement(
                        localDescriptor,
                        0,
                        serializers[0] as KSerializer<List<ComplaintReasonResponse>>,
                        complaintReasonDtos
                    )
                    seenMask = seenMask or 1
                }
                1 -> {
                    message = composite.decodeStringElement(localDescriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    persianMessage = composite.decodeStringElement(localDescriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    status = composite.decodeIntElement(localDescriptor, 3)
                    // Example: {"status":0} with the other keys sets bit 8, while a payload
                    // without status leaves the mask at 7 and throws below, even though status
                    // would still read 0.
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(localDescriptor)
        // every element is required
        if ((seenMask and 15) != 15) {
            // The mask 15 is bits 1, 2, 4 and 8, one per element.
            throwMissingFieldException(seenMask, 15, localDescriptor)
        }
        // Only the reference types need !!; status is already a plain Int.
        return GetComplaintReasonsResponse(complaintReasonDtos!!, message!!, persianMessage!!, status)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = GetComplaintReasonsResponse.childSerializers
        // Int.serializer() at index 3 matches the encodeIntElement and decodeIntElement calls for
        // status.
        return arrayOf(serializers[0]!!, String.serializer(), String.serializer(), Int.serializer())
    }
}
