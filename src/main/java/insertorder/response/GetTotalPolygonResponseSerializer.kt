/*
 * Hand-written kotlinx.serialization serializer for GetTotalPolygonResponse that encodes and
 * decodes its five properties as positional elements 0 to 4. The descriptor, serialize,
 * deserialize and childSerializers must list those elements in the same order, because the index
 * is the only link between them. The file-level suppression lets it call library members marked
 * internal, such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package insertorder.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@InternalSerializationApi
@Serializer(forClass = GetTotalPolygonResponse::class)
object GetTotalPolygonResponseSerializer : GeneratedSerializer<GetTotalPolygonResponse> {
    /**
     * Writes the elements in index order. A null count goes through the nullable element path, and
     * the list uses the serializer from CHILD_SERIALIZERS slot 1.
     */
    override fun serialize(encoder: Encoder, value: GetTotalPolygonResponse) {
        val output = encoder.beginStructure(descriptor)
        val serialDesc = descriptor
        output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.count)
        output.encodeSerializableElement(serialDesc, 1,
                GetTotalPolygonResponse.CHILD_SERIALIZERS[1] as KSerializer<List<PickupPolygonResponse>>, value.pickupPolygons)
        output.encodeStringElement(serialDesc, 2, value.message)
        output.encodeStringElement(serialDesc, 3, value.persianMessage)
        output.encodeIntElement(serialDesc, 4, value.status)
        output.endStructure(serialDesc)
    }

    /**
     * All five elements are registered as non-optional, so each is required. The element count
     * passed in must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.response.GetTotalPolygonResponse", this, 5).apply {
        addElement("count", false)
        addElement("pickupPolygons", false)
        addElement("message", false)
        addElement("persianMessage", false)
        addElement("status", false)
    }

    /**
     * Reads elements in whatever order the decoder reports them and records each seen index as a
     * bit in seenMask. It then checks the mask before building the object.
     */
    override fun deserialize(decoder: Decoder): GetTotalPolygonResponse {
        var seenMask = 0
        var count: String? = null
        var pickupPolygons: List<PickupPolygonResponse>? = null
        var message: String? = null
        var persianMessage: String? = null
        var status = 0
        val input = decoder.beginStructure(descriptor)
        val serialDesc = descriptor
        var reading = true
        while (reading) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // count is nullable but still required. An explicit null still sets bit 1,
                    // while an absent key leaves that bit clear.
                    count = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), count) as String?
                    seenMask = seenMask or 1
                }
                1 -> {
                    pickupPolygons = input.decodeSerializableElement(serialDesc, 1,
                            GetTotalPolygonResponse.CHILD_SERIALIZERS[1] as KSerializer<List<PickupPolygonResponse>>, pickupPolygons)
                    seenMask = seenMask or 2
                }
                2 -> {
                    message = input.decodeStringElement(serialDesc, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    persianMessage = input.decodeStringElement(serialDesc, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    status = input.decodeIntElement(serialDesc, 4)
                    seenMask = seenMask or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(serialDesc)
        // All five elements are required
        if ((seenMask and 0x1f) != 0x1f) {
            // For example, a payload without persianMessage leaves seenMask at 0x17 (1+2+4+0x10).
            // That differs from 0x1f, so this throws a MissingFieldException naming the absent
            // field.
            throwMissingFieldException(seenMask, 0x1f, serialDesc)
        }
        // Once the mask check passes these cannot be null. The calls smart-cast the vars to
        // non-null types for the constructor.
        requireNotNull(pickupPolygons)
        requireNotNull(message)
        requireNotNull(persianMessage)
        return GetTotalPolygonResponse(
                status = status,
                message = message,
                persianMessage = persianMessage,
                count = count,
                pickupPolygons = pickupPolygons)
    }

    /**
     * Returns the per-element serializers in descriptor order. Slot 0 is wrapped as nullable to
     * match count.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = GetTotalPolygonResponse.CHILD_SERIALIZERS
        return arrayOf(
                String.serializer().nullable,
                serializers[1]!!,
                String.serializer(),
                String.serializer(),
                Int.serializer())
    }

}
