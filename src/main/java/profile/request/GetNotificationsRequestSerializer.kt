/*
 * Encodes and decodes GetNotificationsRequest as a structure with one required element, token, at
 * index 0. Decoding reads elements until the decoder signals the end and marks bit 0x1 when token
 * is seen. It refuses to build the object if that bit is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.request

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
object GetNotificationsRequestSerializer : GeneratedSerializer<GetNotificationsRequest> {
    /**
     * Built once on first access; the false flag makes token required, and the count 1 must match
     * the single addElement call.
     */
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.profile.request.GetNotificationsRequest",
        GetNotificationsRequestSerializer, 1).apply {
            addElement("token", false)
        }
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    override fun deserialize(decoder: Decoder): GetNotificationsRequest {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        var token: String? = null
        var bitMask0 = 0
        loop@ while (true) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    token = dec.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Input without a token leaves the mask at 0, so this throws before the not-null assertion
        // below could fail.
        if (bitMask0 != 0x1) throwMissingFieldException(bitMask0, 0x1, descriptor)
        return GetNotificationsRequest(token!!)
    }
    /**
     * Writes token as element 0 inside a begin/end structure pair; no element is optional, so
     * nothing is skipped.
     */
    override fun serialize(encoder: Encoder, value: GetNotificationsRequest) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.token)
        output.endStructure(descriptor)
    }
}
