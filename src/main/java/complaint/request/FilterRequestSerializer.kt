/*
 * Hand-written kotlinx.serialization serializer for the field-less FilterRequest. It writes the
 * request as an empty structure and reads it only from one. The file-level suppression and opt-in
 * make the internal GeneratedSerializer and PluginGeneratedSerialDescriptor types usable here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package complaint.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FilterRequestSerializer : GeneratedSerializer<FilterRequest> {
    /**
     * The descriptor declares zero elements, so encoders and decoders see an empty class under
     * this serial name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.complaint.request.FilterRequest", FilterRequestSerializer, 0)

    override fun deserialize(decoder: Decoder): FilterRequest {
        val composite = decoder.beginStructure(descriptor)
        // The request has no fields, so any element index is unknown.
        val index = composite.decodeElementIndex(descriptor)
        // Any index other than DECODE_DONE rejects the input; for example, an input with one
        // property yields index 0 and throws.
        if (index != CompositeDecoder.DECODE_DONE) {
            throw UnknownFieldException(index)
        }
        composite.endStructure(descriptor)
        return FilterRequest()
    }

    /**
     * Returns an empty array to match the zero-element descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }

    override fun serialize(encoder: Encoder, value: FilterRequest) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
