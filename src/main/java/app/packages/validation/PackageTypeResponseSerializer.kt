/*
 * Reads and writes PackageTypeResponse, the outer object that carries a list of items plus two
 * messages and a status. The list element is handed to ListSerializer wrapping
 * PackageTypeResponseItemSerializer. Each item therefore goes through that serializer's own
 * required-field check, and a failing item aborts the whole response. The other three elements are
 * primitives read directly. All four are required, and both methods and childSerializers follow
 * the descriptor's index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.packages.validation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PackageTypeResponseSerializer : GeneratedSerializer<PackageTypeResponse> {
    /**
     * Declares four required elements: index 0 is the item list and index 3 is status.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.packages.response.PackageTypeResponse",
        this,
        4
    ).apply {
        addElement("packageTypes", false)
        addElement("message", false)
        addElement("persianMessage", false)
        addElement("status", false)
    }

    override fun deserialize(decoder: Decoder): PackageTypeResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read; all 4 elements are required.
        var seen = 0
        var packageTypes: List<PackageTypeResponseItem>? = null
        var message: String? = null
        var persianMessage: String? = null
        var status = 0
        l@ while (true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@l
                // The list read so far is passed as the previous value, so how a repeated
                // packageTypes key is handled depends on the decoder.
                0 -> packageTypes = dec.decodeSerializableElement(
                    descriptor, 0,
                    ListSerializer(PackageTypeResponseItemSerializer),
                    packageTypes,
                )
                1 -> message = dec.decodeStringElement(descriptor, 1)
                2 -> persianMessage = dec.decodeStringElement(descriptor, 2)
                3 -> status = dec.decodeIntElement(descriptor, 3)
                else -> throw UnknownFieldException(index)
            }
            seen = seen or (1 shl index)
        }
        dec.endStructure(descriptor)
        // 0xf covers indices 0 to 3. A response lacking status gives seen = 0x7 and throws,
        // instead of letting status default to 0.
        if ((seen and 0xf) != 0xf) {
            throwMissingFieldException(seen, 0xf, descriptor)
        }
        // status is an Int and needs no !!. The mask check above is what stops a missing status
        // from becoming 0.
        return PackageTypeResponse(
            packageTypes!!,
            message!!,
            persianMessage!!,
            status,
        )
    }

    /**
     * Lists the serializers in the same order as the addElement calls. The list entry reuses the
     * item serializer so element descriptors match what decoding uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ListSerializer(PackageTypeResponseItemSerializer),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
        )
    }

    /**
     * Writes the list through the item serializer and then the three scalars, in descriptor index
     * order.
     */
    override fun serialize(encoder: Encoder, value: PackageTypeResponse) {
        val encode = encoder.beginStructure(descriptor)
        encode.encodeSerializableElement(
            descriptor, 0,
            ListSerializer(PackageTypeResponseItemSerializer),
            value.packageTypes,
        )
        encode.encodeStringElement(descriptor, 1, value.message)
        encode.encodeStringElement(descriptor, 2, value.persianMessage)
        encode.encodeIntElement(descriptor, 3, value.status)
        encode.endStructure(descriptor)
    }
}
