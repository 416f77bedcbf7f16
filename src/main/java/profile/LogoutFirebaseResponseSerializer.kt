/*
 * Reads and writes LogoutFirebaseResponse as a structure with no elements, using internal library
 * members that the suppression makes callable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object LogoutFirebaseResponseSerializer : GeneratedSerializer<LogoutFirebaseResponse> {
    /**
     * There are zero elements, so any index the decoder reports other than done is unknown.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.profile.response.LogoutFirebaseResponse", this, 0)

    override fun deserialize(decoder: Decoder): LogoutFirebaseResponse =
        decoder.beginStructure(descriptor).run {
            // Only one index is read: done ends the structure, and anything else throws
            // UnknownFieldException, so input with a field the decoder hands over fails.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> Unit
                else -> throw UnknownFieldException(index)
            }
            endStructure(descriptor)
            LogoutFirebaseResponse()
        }

    /**
     * Writes an empty structure, such as {} in JSON.
     */
    override fun serialize(encoder: Encoder, value: LogoutFirebaseResponse) {
        encoder.beginStructure(descriptor).run {
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf()
}
