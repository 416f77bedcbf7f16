/*
 * Converts ProfileInfoRequest to and from any kotlinx.serialization format, with token as its only
 * element, at index 0, and required. The deserialize loop collects token into a nullable local and
 * tracks it in one bit. serialize writes it back between beginStructure and endStructure.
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
object ProfileInfoRequestSerializer : GeneratedSerializer<ProfileInfoRequest> {
    /**
     * The lazy descriptor is created once and shared by both directions; index 0 here is the index
     * used by decodeStringElement and encodeStringElement below.
     */
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.profile.request.ProfileInfoRequest",
        ProfileInfoRequestSerializer, 1).apply {
            addElement("token", false)
        }
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    override fun deserialize(decoder: Decoder): ProfileInfoRequest {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        var token: String? = null
        var bitMask0 = 0
        loop@ while (true) {
            // If token appears twice, the later value replaces the earlier one; unexpected indices
            // raise UnknownFieldException.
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
        // A mask of 0 means token never arrived; throwMissingFieldException then names it using
        // this descriptor.
        if (bitMask0 != 0x1) throwMissingFieldException(bitMask0, 0x1, descriptor)
        return ProfileInfoRequest(token!!)
    }
    override fun serialize(encoder: Encoder, value: ProfileInfoRequest) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.token)
        output.endStructure(descriptor)
    }
}
