/*
 * Converts CancelOrderResponse to and from a three-element structure, separately from the
 * serializer that @Serializable generates for the class. deserialize accepts message,
 * persianMessage and status (indices 0, 1 and 2) in whatever order the decoder reports them, and
 * marks each with a bit. serialize writes them back in index order. The descriptor,
 * childSerializers and both methods must keep that same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CancelOrderResponseSerializer : GeneratedSerializer<CancelOrderResponse> {
    /**
     * The order of these element calls sets the indices used below; the quoted string is only the
     * serial name the descriptor reports.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.CancelOrderResponse") {
        element("message", String.serializer().descriptor)
        element("persianMessage", String.serializer().descriptor)
        element("status", Int.serializer().descriptor)
    }

    /** The deserializer function, where we provide the logic for how to deserialize the data */
    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): CancelOrderResponse {
        val dec = decoder.beginStructure(descriptor)
        var message: String? = null
        var persianMessage: String? = null
        // status starts at 0 rather than null, so only bit 4 of seen shows it was read.
        var status: Int = 0
        var seen = 0

        loop@ while (true) {
            // Any other index throws UnknownFieldException; a repeated element overwrites its
            // value and its bit is already set.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    message = dec.decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    persianMessage = dec.decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    status = dec.decodeIntElement(descriptor, i)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // The structure is closed before the required-element check, so that check runs only after
        // the whole object was read.
        dec.endStructure(descriptor)

        // Every element is required
        if (seen and 7 != 7) {
            // For example, without persianMessage seen is 1 or 4 = 5, and (5 and 7) = 5 is not 7,
            // so this throws for the element whose bit is clear; once the check passes, the !!
            // below cannot fail.
            throwMissingFieldException(seen, 7, descriptor)
        }

        // Initialize the Kotlin model class field with the deserialized data
        return CancelOrderResponse(
            message = message!!,
            persianMessage = persianMessage!!,
            status = status
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer()
        )
    }

    /**
     * The with block resolves message, persianMessage and status against value, and each is
     * written under its descriptor index.
     */
    override fun serialize(encoder: Encoder, value: CancelOrderResponse) {
        val composite = encoder.beginStructure(descriptor)
        with(value) {
            composite.encodeStringElement(CancelOrderResponseSerializer.descriptor, 0, message)
            composite.encodeStringElement(CancelOrderResponseSerializer.descriptor, 1, persianMessage)
            composite.encodeIntElement(CancelOrderResponseSerializer.descriptor, 2, status)
        }
        composite.endStructure(CancelOrderResponseSerializer.descriptor)
    }
}
