/*
 * Converts UpdateProfileInfoResponse through three required elements: two strings and an Int.
 * deserialize records each element in a bit mask and builds the object only after all three were
 * read. serialize writes them in index order. The suppression allows calls to library members
 * marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object UpdateProfileInfoResponseSerializer : GeneratedSerializer<UpdateProfileInfoResponse> {
    /**
     * Indices 0 to 2 must line up with the decode branches, encode calls and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.profile.response.UpdateProfileInfoResponse", this, 3).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
        }

    override fun deserialize(decoder: Decoder): UpdateProfileInfoResponse {
        // message, persianMessage and status set bits 1, 2 and 4; all three give 7, while a
        // missing status leaves 3 and the check throws.
        var seenFields = 0
        var message: String? = null
        var persianMessage: String? = null
        // This 0 is never returned unread, since the mask check rejects input without status.
        var status = 0
        decoder.beginStructure(descriptor).run {
            var decoding = true
            while (decoding) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        message = decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        persianMessage = decodeStringElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        status = decodeIntElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // every element is required
        if (7 != (seenFields and 7)) throwMissingFieldException(seenFields, 7, descriptor)
        // The assertions hold because the mask check above passed.
        return UpdateProfileInfoResponse(message!!, persianMessage!!, status)
    }

    /**
     * Writes every element, so output read back by deserialize passes its mask check.
     */
    override fun serialize(encoder: Encoder, value: UpdateProfileInfoResponse) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.message)
            encodeStringElement(descriptor, 1, value.persianMessage)
            encodeIntElement(descriptor, 2, value.status)
            endStructure(descriptor)
        }
    }

    /**
     * Same order as the descriptor: String, String, Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), Int.serializer())
}
