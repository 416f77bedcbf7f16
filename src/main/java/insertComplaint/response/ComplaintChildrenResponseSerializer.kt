/*
 * Reads and writes ComplaintChildrenResponse as a three-element structure: children, description
 * and id, at indices 0, 1 and 2. The descriptor fixes those names and indices, and serialize
 * writes them in that order. deserialize accepts the elements in any order and sets one bit of
 * seenMask for each one. After the loop the mask must equal 7, so a payload that lacks any key
 * fails even though children may be null. childSerializers reports the serializer for each index,
 * and its order has to match the addElement calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package insertComplaint.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ComplaintChildrenResponseSerializer :
    GeneratedSerializer<ComplaintChildrenResponse> {
    /**
     * Passing this ties the descriptor to childSerializers, which it consults for element types;
     * false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertComplaint.response.ComplaintChildrenResponse", this, 3).apply {
            addElement("children", false)
            addElement("description", false)
            addElement("id", false)
        }

    override fun serialize(encoder: Encoder, value: ComplaintChildrenResponse) {
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(localDescriptor)
        // children goes through the nullable path because it may be null; the two strings use the
        // plain string encoder.
        composite.encodeNullableSerializableElement(
            localDescriptor,
            0,
            String.serializer(),
            value.children
        )
        composite.encodeStringElement(localDescriptor, 1, value.description)
        composite.encodeStringElement(localDescriptor, 2, value.id)
        composite.endStructure(localDescriptor)
    }

    override fun deserialize(decoder: Decoder): ComplaintChildrenResponse {
        val localDescriptor = descriptor
        val composite = decoder.beginStructure(localDescriptor)
        var seenMask = 0
        var children: String? = null
        var description: String? = null
        var id: String? = null
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(localDescriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    children = composite.decodeNullableSerializableElement(
                        localDescriptor,
                        0,
                        String.serializer(),
                        children
                    )
                    // Bit 1 records index 0 even when the decoded value is null; for example
                    // {"children":null,"description":"d","id":"i"} ends with mask 7 and passes.
                    seenMask = seenMask or 1
                }
                1 -> {
                    description = composite.decodeStringElement(localDescriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    id = composite.decodeStringElement(localDescriptor, 2)
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(localDescriptor)
        // every element is required
        if ((seenMask and 7) != 7) {
            // Example: a payload without id leaves the mask at 3, and 3 and 7 is 3, so this throws
            // naming the missing element.
            throwMissingFieldException(seenMask, 7, localDescriptor)
        }
        // The mask check above guarantees that description and id were assigned, and
        // decodeStringElement returns a non-null String, so these !! hold.
        return ComplaintChildrenResponse(children, description!!, id!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer(), String.serializer())
    }
}
