/*
 * Reads and writes RemoveLockerFromOrderResponse as three required elements (message,
 * persianMessage and status) in descriptor index order. deserialize records each element it reads
 * in a bitmask and fails if any is missing. The suppression permits calling internal library
 * helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.order2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RemoveLockerFromOrderResponseSerializer : GeneratedSerializer<RemoveLockerFromOrderResponse> {
    /**
     * Element order fixes indices 0 to 2 for deserialize, serialize and childSerializers; none is
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.domain.model.inserOrder.result.RemoveLockerFromOrderResponse", this, 3).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun deserialize(decoder: Decoder): RemoveLockerFromOrderResponse {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        // message sets 0x1, persianMessage 0x2 and status 0x4; all three together give 0x7.
        var flags = 0
        var status = 0

        var message: String? = null
        var persianMessage: String? = null
        // Reads elements in whatever order the decoder reports them, stopping at DECODE_DONE; any
        // other index throws UnknownFieldException.
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    message = dec.decodeStringElement(desc, 0)
                    flags = flags or 0x1
                }
                1 -> {
                    persianMessage = dec.decodeStringElement(desc, 1)
                    flags = flags or 0x2
                }
                2 -> {
                    status = dec.decodeIntElement(desc, 2)
                    flags = flags or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)

        // every element is required
        if ((flags and 0x7) != 0x7) {
            // Example: if only message and status are present, flags is 0x5, and 0x5 masked with
            // 0x7 is not 0x7, so this throws.
            throwMissingFieldException(flags, 0x7, desc)
        }

        // The flag check proved each string was set, so these assertions hold.
        return RemoveLockerFromOrderResponse(
            message = message!!,
            persianMessage = persianMessage!!,
            status = status
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, IntSerializer)

    /**
     * Writes all three elements in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: RemoveLockerFromOrderResponse) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        enc.encodeStringElement(desc, 0, value.message)
        enc.encodeStringElement(desc, 1, value.persianMessage)
        enc.encodeIntElement(desc, 2, value.status)
        enc.endStructure(desc)
    }
}
