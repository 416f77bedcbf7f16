/*
 * Converts CancelReasonResponse to and from a structure of three string elements: description,
 * hasComment and id at indices 0, 1 and 2. It is separate from the serializer @Serializable
 * generates. deserialize reads the elements in any order, tracks them in a bit mask and fails
 * unless all three arrived. serialize writes them in index order. Any change to the element list
 * must be mirrored in the descriptor, childSerializers and both methods.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CancelReasonResponseSerializer : GeneratedSerializer<CancelReasonResponse> {
    /**
     * Indices come from the order of these element calls; the quoted string is just the reported
     * serial name.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.CancelReasonResponse") {
        element("description", String.serializer().descriptor)
        element("hasComment", String.serializer().descriptor)
        element("id", String.serializer().descriptor)
    }

    /** The deserializer function, where we provide the logic for how to deserialize the data */
    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): CancelReasonResponse {
        val dec = decoder.beginStructure(descriptor)
        var description: String? = null
        var hasComment: String? = null
        var id: String? = null
        // Bits: description 1, hasComment 2, id 4; all three together make 7.
        var seen = 0

        loop@ while (true) {
            // DECODE_DONE ends the loop, indices 0 to 2 fill their variable, and anything else
            // throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    description = dec.decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    hasComment = dec.decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    id = dec.decodeStringElement(descriptor, i)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // Finishing the structure first means the mask is checked only for an object read to its
        // end.
        dec.endStructure(descriptor)

        // Every element is required
        if (seen and 7 != 7) {
            // Example: if id is absent, seen is 1 or 2 = 3, and (3 and 7) = 3 is not 7, so id is
            // reported missing; after the check every !! below is applied to a non-null value.
            throwMissingFieldException(seen, 7, descriptor)
        }

        // Initialize the Kotlin model class field with the deserialized data
        return CancelReasonResponse(
            description = description!!,
            hasComment = hasComment!!,
            id = id!!
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    /**
     * Writes description, hasComment and id in index order under one structure.
     */
    override fun serialize(encoder: Encoder, value: CancelReasonResponse) {
        val composite = encoder.beginStructure(descriptor)
        with(value) {
            composite.encodeStringElement(CancelReasonResponseSerializer.descriptor, 0, description)
            composite.encodeStringElement(CancelReasonResponseSerializer.descriptor, 1, hasComment)
            composite.encodeStringElement(CancelReasonResponseSerializer.descriptor, 2, id)
        }
        composite.endStructure(CancelReasonResponseSerializer.descriptor)
    }
}
