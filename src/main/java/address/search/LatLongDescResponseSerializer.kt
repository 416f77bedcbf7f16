/*
 * Reads and writes LatLongDescResponse as four elements: message, persianMessage, status and text
 * at indices 0 to 3. deserialize records one bit per element read and passes the values to the
 * LatLongDescResponse mask constructor, whose parameter order differs from the element order.
 * serialize writes the properties straight by index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package address.search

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

@OptIn(InternalSerializationApi::class)
object LatLongDescResponseSerializer : GeneratedSerializer<LatLongDescResponse> {
    /**
     * The element indices fix status at slot 2, which is why branch 2 decodes it with
     * decodeIntElement.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.city.response.LatLongDescResponse", this, 4).apply {
        addElement("message", isOptional = false)
        addElement("persianMessage", isOptional = false)
        addElement("status", isOptional = false)
        addElement("text", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): LatLongDescResponse {
        val descriptor = this.descriptor
        val structDecoder = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        // local2 holds status. It starts at 0, so only the mask check catches a missing status.
        var local2 = 0
        var local3: String? = null
        loop@ while (true) {
            // Keys may arrive in any order. An index outside 0..3 throws UnknownFieldException,
            // and a repeated key just overwrites its local.
            when (val i = structDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = structDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    local1 = structDecoder.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    local2 = structDecoder.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    local3 = structDecoder.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0b1000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        structDecoder.endStructure(descriptor)
        // local2 (status) goes second because the mask constructor takes seen, status, message,
        // persianMessage, text. Swapping it with local0 would not compile, since an Int and a
        // String? differ.
        return LatLongDescResponse(bitMask0, local2, local0, local1, local3)
    }

    /**
     * Writes in index order, so status comes third in the output, unlike in the mask constructor's
     * order.
     */
    override fun serialize(encoder: Encoder, value: LatLongDescResponse) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeStringElement(descriptor, 0, value.message)
        structEncoder.encodeStringElement(descriptor, 1, value.persianMessage)
        structEncoder.encodeIntElement(descriptor, 2, value.status)
        structEncoder.encodeStringElement(descriptor, 3, value.text)
        structEncoder.endStructure(descriptor)
    }
}
