/*
 * Reads and writes ComplaintResponse as seven nullable string elements, complaintReason through
 * trackNumber, at indices 0 to 6. serialize writes them in descriptor order through the nullable
 * encoder. deserialize takes them in any order and sets bit 2^index in seenMask for each one.
 * Every addElement passes false, so all seven keys must appear even when their values are null,
 * and the final mask has to be 127. InsertComplaintResponseSerializer uses this same serializer
 * for its complaint element, so a non-null complaint object there must meet these rules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package insertComplaint.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ComplaintResponseSerializer : GeneratedSerializer<ComplaintResponse> {
    /**
     * The seven addElement calls fix both the key names and the indices used below and in
     * childSerializers; inserting a field means shifting every later index and mask bit.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertComplaint.response.ComplaintResponse", this, 7).apply {
            addElement("complaintReason", false)
            addElement("complaintReasonId", false)
            addElement("contractNumber", false)
            addElement("description", false)
            addElement("id", false)
            addElement("statuses", false)
            addElement("trackNumber", false)
        }

    override fun serialize(encoder: Encoder, value: ComplaintResponse) {
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(localDescriptor)
        // All seven elements share this pattern: index, String.serializer() and the property, with
        // the nullable call letting null values through.
        composite.encodeNullableSerializableElement(
            localDescriptor,
            0,
            String.serializer(),
            value.complaintReason
        )
        composite.encodeNullableSerializableElement(
            localDescriptor,
            1,
            String.serializer(),
            value.complaintReasonId
        )
        composite.encodeNullableSerializableElement(
            localDescriptor,
            2,
            String.serializer(),
            value.contractNumber
        )
        composite.encodeNullableSerializableElement(
            localDescriptor,
            3,
            String.serializer(),
            value.description
        )
        composite.encodeNullableSerializableElement(
            localDescriptor,
            4,
            String.serializer(),
            value.id
        )
        composite.encodeNullableSerializableElement(
            localDescriptor,
            5,
            String.serializer(),
            value.statuses
        )
        composite.encodeNullableSerializableElement(
            localDescriptor,
            6,
            String.serializer(),
            value.trackNumber
        )
        composite.endStructure(localDescriptor)
    }

    override fun deserialize(decoder: Decoder): ComplaintResponse {
        val localDescriptor = descriptor
        val composite = decoder.beginStructure(localDescriptor)
        var seenMask = 0
        var complaintReason: String? = null
        var complaintReasonId: String? = null
        var contractNumber: String? = null
        var description: String? = null
        var id: String? = null
        var statuses: String? = null
        var trackNumber: String? = null
        loop@ while (true) {
            // The decoder yields element indices, not key names; an index outside 0..6 reaches
            // else, while how unknown keys are handled is left to the decoder.
            when (val index = composite.decodeElementIndex(localDescriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current local is passed as the previous value; a repeated key decodes
                    // again and the last value read is the one kept.
                    complaintReason = composite.decodeNullableSerializableElement(
                        localDescriptor,
                        0,
                        String.serializer(),
                        complaintReason
                    )
                    // Bit values double per index: 1, 2, 4, 8, 16, 32 and 64 for indices 0 to 6,
                    // summing to 127.
                    seenMask = seenMask or 1
                }
                1 -> {
                    complaintReasonId = composite.decodeNullableSerializableElement(
                        localDescriptor,
                        1,
                        String.serializer(),
                        complaintReasonId
                    )
                    seenMask = seenMask or 2
                }
                2 -> {
                    contractNumber = composite.decodeNullableSerializableElement(
                        localDescriptor,
                        2,
                        String.serializer(),
                        contractNumber
                    )
                    seenMask = seenMask or 4
                }
                3 -> {
                    description = composite.decodeNullableSerializableElement(
                        localDescriptor,
                        3,
                        String.serializer(),
                        description
                    )
                    seenMask = seenMask or 8
                }
                4 -> {
                    id = composite.decodeNullableSerializableElement(
                        localDescriptor,
                        4,
                        String.serializer(),
                        id
                    )
                    // A key present with null still sets its bit, which is how an explicit null
                    // differs from an absent key here.
                    seenMask = seenMask or 16
                }
                5 -> {
                    statuses = composite.decodeNullableSerializableElement(
                        localDescriptor,
                        5,
                        String.serializer(),
                        statuses
                    )
                    seenMask = seenMask or 32
                }
                6 -> {
                    trackNumber = composite.decodeNullableSerializableElement(
                        localDescriptor,
                        6,
                        String.serializer(),
                        trackNumber
                    )
                    seenMask = seenMask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the mask check so the decoder has finished this object whether
        // or not the check then throws.
        composite.endStructure(localDescriptor)
        // every element is required, even the nullable ones
        if ((seenMask and 127) != 127) {
            // Example: a payload with every key but trackNumber gives mask 63; 63 and 127 is 63,
            // so trackNumber is reported missing.
            throwMissingFieldException(seenMask, 127, localDescriptor)
        }
        // No !! is needed since every constructor parameter is nullable; a null here means the key
        // was present with a null value.
        return ComplaintResponse(complaintReason, complaintReasonId, contractNumber, description, id, statuses, trackNumber)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable string serializer fills all seven slots, matching the descriptor order.
        val nullableString = String.serializer().nullable
        return arrayOf(nullableString, nullableString, nullableString, nullableString, nullableString, nullableString, nullableString)
    }
}
