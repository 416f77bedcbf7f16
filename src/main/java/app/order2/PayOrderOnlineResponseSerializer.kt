/*
 * Reads and writes PayOrderOnlineResponse as four required elements whose names and indices the
 * descriptor fixes. deserialize fills locals while marking each element it reads in a bitmask,
 * then rejects input missing any element, and serialize writes all four in index order. The
 * file-level suppression lets it call internal library members such as throwMissingFieldException.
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
object PayOrderOnlineResponseSerializer : GeneratedSerializer<PayOrderOnlineResponse> {
    /**
     * Element order sets the indices shared by deserialize, serialize and childSerializers; each
     * is non-optional, so all four are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.domain.model.inserOrder.result.PayOrderOnlineResponse", this, 4).apply {
            addElement("bankUrl", false)
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun deserialize(decoder: Decoder): PayOrderOnlineResponse {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        // Bits record which elements were read: bankUrl 0x1, message 0x2, persianMessage 0x4,
        // status 0x8.
        var flags = 0
        // Starts at 0 but is returned only after the flag check proves status was decoded.
        var status = 0

        var bankUrl: String? = null
        var message: String? = null
        var persianMessage: String? = null
        // Elements may arrive in any order; the decoder reports each one's index until
        // DECODE_DONE.
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bankUrl = dec.decodeStringElement(desc, 0)
                    flags = flags or 0x1
                }
                1 -> {
                    message = dec.decodeStringElement(desc, 1)
                    flags = flags or 0x2
                }
                2 -> {
                    persianMessage = dec.decodeStringElement(desc, 2)
                    flags = flags or 0x4
                }
                3 -> {
                    status = dec.decodeIntElement(desc, 3)
                    flags = flags or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)

        // every element is required
        if ((flags and 0xF) != 0xF) {
            // Example: a reply without status leaves flags at 0x7, and 0x7 masked with 0xF is not
            // 0xF, so this throws.
            throwMissingFieldException(flags, 0xF, desc)
        }

        // These assertions cannot fail, since the flag check ensured every string was set.
        return PayOrderOnlineResponse(
            bankUrl = bankUrl!!,
            message = message!!,
            persianMessage = persianMessage!!,
            status = status
        )
    }

    /**
     * Order must match the descriptor's element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer, IntSerializer)

    override fun serialize(encoder: Encoder, value: PayOrderOnlineResponse) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        enc.encodeStringElement(desc, 0, value.bankUrl)
        enc.encodeStringElement(desc, 1, value.message)
        enc.encodeStringElement(desc, 2, value.persianMessage)
        enc.encodeIntElement(desc, 3, value.status)
        enc.endStructure(desc)
    }
}
