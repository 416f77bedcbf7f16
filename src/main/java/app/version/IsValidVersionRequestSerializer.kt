/*
 * Reads and writes VersionRequest as a structure of two required Int elements: versionCode at
 * index 0 and applicationTypeId at index 1. The descriptor fixes that order, and deserialize,
 * serialize and childSerializers all use the same indexes. Decoding takes the elements in whatever
 * order the format yields them. It rejects the object if either one is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.version

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Built on the serialization plugin's internal descriptor and missing-field helper.
@OptIn(InternalSerializationApi::class)
object IsValidVersionRequestSerializer : GeneratedSerializer<VersionRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.launch.splash.request.IsValidVersionRequest",
        this,
        2
    ).apply {
        // false marks the element as not optional, so the decoder must see it.
        addElement("versionCode", false)
        addElement("applicationTypeId", false)
    }

    override fun deserialize(decoder: Decoder): VersionRequest {
        var versionCode: Int? = null
        var applicationTypeId: Int? = null
        // One bit per element records which ones were read: bit 1 for versionCode and bit 2 for
        // applicationTypeId.
        var bits: Int = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    versionCode =
                        compositeDecoder.decodeIntElement(descriptor, 0)
                    // A repeated element overwrites the earlier value and leaves its bit set.
                    bits = bits or 0x00000001
                }

                1 -> {
                    applicationTypeId =
                        compositeDecoder.decodeIntElement(descriptor, 1)
                    bits = bits or 0x00000002
                }

                DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // For example, input with only versionCode leaves bits at 1, and 1 and 3 is 1, not 3, so
        // the missing-field exception is raised before any !! runs.
        if ((bits and 0x00000003) != 0x00000003) {
            throwMissingFieldException(bits, 0x00000003, descriptor)
        }
        return VersionRequest(
            versionCode!!,
            applicationTypeId!!
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.Companion.serializer(),
            Int.Companion.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: VersionRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes the elements in index order, matching the descriptor.
        compositeEncoder.encodeIntElement(descriptor, 0, value.versionCode)
        compositeEncoder.encodeIntElement(descriptor, 1, value.applicationTypeId)
        compositeEncoder.endStructure(descriptor)

    }
}
