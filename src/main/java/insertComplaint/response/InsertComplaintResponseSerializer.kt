/*
 * Reads and writes InsertComplaintResponse as complaint, message, persianMessage and status at
 * indices 0 to 3. Whenever the complaint element is not null it goes to
 * ComplaintResponseSerializer, so its seven keys are checked there; a null complaint skips that
 * serializer. deserialize records each of the four elements in seenMask and requires all four, so
 * the complaint key must appear even when its value is null.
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
object InsertComplaintResponseSerializer :
    GeneratedSerializer<InsertComplaintResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertComplaint.response.InsertComplaintResponse", this, 4).apply {
            addElement("complaint", false)
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun serialize(encoder: Encoder, value: InsertComplaintResponse) {
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(localDescriptor)
        // ComplaintResponseSerializer is passed directly; the nullable encode call handles a null
        // complaint itself, so no .nullable wrapper is needed here.
        composite.encodeNullableSerializableElement(
            localDescriptor,
            0,
            ComplaintResponseSerializer,
            value.complaint
        )
        composite.encodeStringElement(localDescriptor, 1, value.message)
        composite.encodeStringElement(localDescriptor, 2, value.persianMessage)
        composite.encodeIntElement(localDescriptor, 3, value.status)
        composite.endStructure(localDescriptor)
    }

    override fun deserialize(decoder: Decoder): InsertComplaintResponse {
        val localDescriptor = descriptor
        val composite = decoder.beginStructure(localDescriptor)
        // status begins at 0 since Int has no null; whether it was really read is known only from
        // bit 8 of seenMask.
        var status = 0
        var seenMask = 0
        var complaint: ComplaintResponse? = null
        var message: String? = null
        var persianMessage: String? = null
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(localDescriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A null complaint value stays null and still sets bit 1; a non-null object is
                    // decoded in full by ComplaintResponseSerializer before the loop continues.
                    complaint = composite.decodeNullableSerializableElement(
                        localDescriptor,
                        0,
                        ComplaintResponseSerializer,
                        complaint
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
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(localDescriptor)
        // every element is required
        if ((seenMask and 15) != 15) {
            // Example: {"complaint":null,"message":"m","persianMessage":"p"} gives mask 7, so
            // status is reported missing rather than defaulting to 0.
            throwMissingFieldException(seenMask, 15, localDescriptor)
        }
        // complaint is passed as is because it may be null; message and persianMessage are
        // non-null once bits 2 and 4 are set.
        return InsertComplaintResponse(complaint, message!!, persianMessage!!, status)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Here the .nullable wrapper is needed because the array describes the element's type,
        // which must show that complaint can be null.
        val complaintSerializer = ComplaintResponseSerializer.nullable
        return arrayOf(complaintSerializer, String.serializer(), String.serializer(), Int.serializer())
    }
}
