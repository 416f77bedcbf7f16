/*
 * Converts IsValidVersionResponse to and from any kotlinx.serialization format, element by
 * element. serialize writes the four elements in index order 0 to 3 inside one structure.
 * deserialize takes elements in whatever order the decoder reports them and records each seen
 * index as a bit in a mask. After the structure closes, that mask must be 0xf, so every key must
 * be present even when its value is null. The file-level suppression gives access to the library's
 * internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.launch

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object IsValidVersionResponseSerializer :
    GeneratedSerializer<IsValidVersionResponse> {

    /**
     * The serial name is a fixed string unrelated to this Kotlin package, so moving the class does
     * not change it; the count 4 must match the addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ir.bravifen.melmevik.data.model.launch.splash.response.IsValidVersionResponse",
            this,
            4
        ).apply {
            // The false argument marks each element as required, which puts all four, nullable
            // strings included, under the missing-field check in deserialize.
            addElement("isLastUpdate", false)
            addElement("isForceUpdate", false)
            addElement("fileUrl", false)
            addElement("downloadLink", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: IsValidVersionResponse
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.isLastUpdate)
        output.encodeBooleanElement(descriptor, 1, value.isForceUpdate)
        output.encodeNullableSerializableElement(
            descriptor,
            2,
            String.Companion.serializer(),
            value.fileUrl
        )
        output.encodeNullableSerializableElement(
            descriptor,
            3,
            String.Companion.serializer(),
            value.downloadLink
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): IsValidVersionResponse {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of indices seen so far: 0x1 for index 0 up to 0x8 for index 3.
        var index = 0

        var isLastUpdate: Boolean? = null
        var isForceUpdate: Boolean? = null
        var fileUrl: String? = null
        var downloadLink: String? = null

        // The decoder yields element indices in input order until DECODE_DONE; each branch stores
        // its value and sets that index's bit.
        loop@ while (true) {
            when (val i =
                input.decodeElementIndex(descriptor)) {
                CompositeDecoder.Companion.DECODE_DONE ->
                    break@loop

                0 -> {
                    isLastUpdate =
                        input.decodeBooleanElement(descriptor, i)
                    index = index or 0x1
                }

                1 -> {
                    isForceUpdate =
                        input.decodeBooleanElement(descriptor, i)
                    index = index or 0x2
                }

                2 -> {
                    fileUrl =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            i,
                            String.Companion.serializer(),
                            fileUrl
                        )
                    index = index or 0x4
                }

                3 -> {
                    downloadLink =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            i,
                            String.Companion.serializer(),
                            downloadLink
                        )
                    index = index or 0x8
                }

                else ->
                    throw UnknownFieldException(i)
            }
        }

        input.endStructure(descriptor)

        // All four elements are required, even the nullable ones
        if ((index and 0xf) != 0xf) {
            // Example: input without downloadLink leaves index at 0x7; 0x7 and 0xf is 0x7, not
            // 0xf, so this throws.
            throwMissingFieldException(index, 0xf, descriptor)
        }

        // Both booleans were decoded, because the mask check above passed, so these !! operators
        // do not throw.
        return IsValidVersionResponse(
            isLastUpdate = isLastUpdate!!,
            isForceUpdate = isForceUpdate!!,
            fileUrl = fileUrl,
            downloadLink = downloadLink
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.Companion.serializer(),
            Boolean.Companion.serializer(),
            String.Companion.serializer().nullable,
            String.Companion.serializer().nullable
        )
}
