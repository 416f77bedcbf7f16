/*
 * Converts ChangePickupResponse to and from a three-element structure of message, persianMessage
 * and status at indices 0, 1 and 2. It is separate from the serializer @Serializable generates.
 * deserialize gathers the elements in any order, sets a bit per element and rejects incomplete
 * input. serialize writes them in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * This object implements only KSerializer, so childSerializers below is an ordinary member, not an
 * interface override.
 */
object ChangePickupResponseSerializer : KSerializer<ChangePickupResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.ChangePickupResponse") {
        element("message", String.serializer().descriptor)
        element("persianMessage", String.serializer().descriptor)
        element("status", Int.serializer().descriptor)
    }

    /** The deserializer function, where we provide the logic for how to deserialize the data */
    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ChangePickupResponse {
        val dec = decoder.beginStructure(descriptor)
        var message: String? = null
        var persianMessage: String? = null
        // status defaults to 0, so bit 4 of seen, not nullness, proves it was decoded.
        var status: Int = 0
        var seen = 0

        loop@ while (true) {
            // Any index besides DECODE_DONE and 0 to 2 raises UnknownFieldException; a repeated
            // element overwrites the earlier value.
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

        // Closing the structure comes before the mask check, so only a fully read object is
        // checked.
        dec.endStructure(descriptor)

        // Every element is required
        if (seen and 7 != 7) {
            // Example: with only message and status present, seen = 1 or 4 = 5 and (5 and 7) = 5,
            // so the missing persianMessage is reported; passing the check guarantees the !! below
            // succeed.
            throwMissingFieldException(seen, 7, descriptor)
        }

        // Initialize the Kotlin model class field with the deserialized data
        return ChangePickupResponse(
            message = message!!,
            persianMessage = persianMessage!!,
            status = status
        )
    }

    /**
     * The order must match the descriptor: two strings, then the Int.
     */
    fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer()
        )
    }

    /**
     * Elements go out in index order 0, 1, 2 inside one structure.
     */
    override fun serialize(encoder: Encoder, value: ChangePickupResponse) {
        val composite = encoder.beginStructure(descriptor)
        with(value) {
            composite.encodeStringElement(ChangePickupResponseSerializer.descriptor, 0, message)
            composite.encodeStringElement(ChangePickupResponseSerializer.descriptor, 1, persianMessage)
            composite.encodeIntElement(ChangePickupResponseSerializer.descriptor, 2, status)
        }
        composite.endStructure(ChangePickupResponseSerializer.descriptor)
    }
}
