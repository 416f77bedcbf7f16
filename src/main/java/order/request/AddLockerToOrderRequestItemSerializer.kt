/*
 * Converts AddLockerToOrderRequestItem to and from a two-string structure in any
 * kotlinx.serialization format. serialize and deserialize address elements by the indices the
 * descriptor fixes, so all three members must keep the same order. Decoding takes elements in
 * whatever order the decoder yields them and checks a bitmask before building the object. The
 * file-level suppression gives access to the library's internal descriptor class and missing-field
 * helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AddLockerToOrderRequestItemSerializer : GeneratedSerializer<AddLockerToOrderRequestItem> {
    /**
     * Index 0 is id and index 1 is lockerId; false marks both as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.AddLockerToOrderRequestItem", this, 2).apply {
        addElement("id", false)
        addElement("lockerId", false)
    }

    /**
     * Element descriptors come from this array, so its order follows the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: AddLockerToOrderRequestItem) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.lockerId)
        }
    }

    override fun deserialize(decoder: Decoder): AddLockerToOrderRequestItem = decoder.decodeStructure(descriptor) {
        var seen = 0
        var id: String? = null
        var lockerId: String? = null

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    id = decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    lockerId = decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Both elements are required
        if ((seen and 3) != 3) {
            // Example: input with only id gives seen = 1, and 1 and 3 = 1, so the exception names
            // lockerId, the element whose bit is in 3 but not in seen.
            throwMissingFieldException(seen, 3, descriptor)
        }

        return@decodeStructure AddLockerToOrderRequestItem(
            id = id!!,
            lockerId = lockerId!!
        )
    }
}
