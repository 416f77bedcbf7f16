/*
 * Reads and writes ComplaintReasonResponse as children, description and id at indices 0 to 2. The
 * children element is a list whose items go through ComplaintChildrenResponseSerializer. That list
 * serializer is taken from the companion's childSerializers array, not built here. So serialize,
 * deserialize and childSerializers all depend on index 0 of that array holding the list
 * serializer. deserialize marks each element seen in a bit mask and requires all three, so an
 * empty list must still be present as a key.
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
object ComplaintReasonResponseSerializer :
    GeneratedSerializer<ComplaintReasonResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertComplaint.response.ComplaintReasonResponse", this, 3).apply {
            addElement("children", false)
            addElement("description", false)
            addElement("id", false)
        }

    override fun serialize(encoder: Encoder, value: ComplaintReasonResponse) {
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(localDescriptor)
        // The unchecked cast matches because the companion builds index 0 as
        // ListSerializer(ComplaintChildrenResponseSerializer); reordering that array would break
        // this cast at run time, not at compile time.
        composite.encodeSerializableElement(
            localDescriptor,
            0,
            ComplaintReasonResponse.childSerializers[0] as KSerializer<List<ComplaintChildrenResponse>>,
            value.children
        )
        composite.encodeStringElement(localDescriptor, 1, value.description)
        composite.encodeStringElement(localDescriptor, 2, value.id)
        composite.endStructure(localDescriptor)
    }

    override fun deserialize(decoder: Decoder): ComplaintReasonResponse {
        val localDescriptor = descriptor
        val serializers = ComplaintReasonResponse.childSerializers
        val composite = decoder.beginStructure(localDescriptor)
        var seenMask = 0
        var children: List<ComplaintChildrenResponse>? = null
        var description: String? = null
        var id: String? = null
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(localDescriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Each list item is decoded by ComplaintChildrenResponseSerializer, so any
                    // child missing one of its own three keys aborts the whole response.
                    children = composite.decodeSerializableElement(
                        localDescriptor,
                        0,
                        serializers[0] as KSerializer<List<ComplaintChildrenResponse>>,
                        children
                    )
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
            // Example: {"children":[],"id":"x"} leaves the mask at 5 (bits 1 and 4), so
            // description is reported missing.
            throwMissingFieldException(seenMask, 7, localDescriptor)
        }
        return ComplaintReasonResponse(children!!, description!!, id!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ComplaintReasonResponse.childSerializers
        // serializers[0] is non-null by construction of the companion array; the other two slots
        // are null there, hence the string serializers here.
        return arrayOf(serializers[0]!!, String.serializer(), String.serializer())
    }
}
