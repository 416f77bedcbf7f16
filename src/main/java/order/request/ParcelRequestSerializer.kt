/*
 * Converts ParcelRequest to and from a twelve-element structure in any kotlinx.serialization
 * format. The descriptor, childSerializers, serialize and deserialize all address elements by the
 * same indices 0 to 11, in the order the properties are declared, so adding or reordering a
 * property means changing all four together. Four elements are plain strings and eight are
 * nullable strings, which go through the nullable-aware element calls so a null is written and
 * read as null. Decoding gathers elements in any order and checks a twelve-bit mask before
 * building the object, so every key must be present even where its value may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ParcelRequestSerializer : GeneratedSerializer<ParcelRequest> {
    /**
     * Every element, nullable or not, is marked non-optional, so a key may carry null but may not
     * be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.ParcelRequest", this, 12).apply {
        addElement("count", false)
        addElement("height", false)
        addElement("id", false)
        addElement("length", false)
        addElement("needPacking", false)
        addElement("packageJetDescription", false)
        addElement("packageJetId", false)
        addElement("parcelType", false)
        addElement("title", false)
        addElement("value", false)
        addElement("weight", false)
        addElement("width", false)
    }

    /**
     * Entries follow descriptor indices; the nullable wrappers sit at indices 1 to 6, 8 and 11,
     * matching the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: ParcelRequest) {
        encoder.encodeStructure(descriptor) {
            // Each element is written on every call, in index order; non-null ones use
            // encodeStringElement and nullable ones pass their value, null or not, to
            // encodeNullableSerializableElement.
            encodeStringElement(descriptor, 0, value.count)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.height)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.id)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.length)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.needPacking)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.packageJetDescription)
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.packageJetId)
            encodeStringElement(descriptor, 7, value.parcelType)
            encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.title)
            encodeStringElement(descriptor, 9, value.value)
            encodeStringElement(descriptor, 10, value.weight)
            encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.width)
        }
    }

    override fun deserialize(decoder: Decoder): ParcelRequest = decoder.decodeStructure(descriptor) {
        // Bit n of seen, that is 1 shifted left by n, marks index n as read; the hex constants
        // below are those bits for indices 0 to 11.
        var seen = 0
        // All holders start null; for nullable fields that null is only a placeholder, because the
        // mask check rejects any key that was never read.
        var count: String? = null
        var height: String? = null
        var id: String? = null
        var length: String? = null
        var needPacking: String? = null
        var packageJetDescription: String? = null
        var packageJetId: String? = null
        var parcelType: String? = null
        var title: String? = null
        var value: String? = null
        var weight: String? = null
        var width: String? = null

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    // A repeated key overwrites the earlier value, and or-ing the same bit again
                    // leaves seen unchanged.
                    count = decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    // An explicit null yields null here and still sets the bit, so a present null
                    // counts as supplied.
                    height = decodeNullableSerializableElement(descriptor, 1, String.serializer(), height)
                    seen = seen or 0x2
                }
                2 -> {
                    id = decodeNullableSerializableElement(descriptor, 2, String.serializer(), id)
                    seen = seen or 0x4
                }
                3 -> {
                    length = decodeNullableSerializableElement(descriptor, 3, String.serializer(), length)
                    seen = seen or 0x8
                }
                4 -> {
                    needPacking = decodeNullableSerializableElement(descriptor, 4, String.serializer(), needPacking)
                    seen = seen or 0x10
                }
                5 -> {
                    packageJetDescription = decodeNullableSerializableElement(descriptor, 5, String.serializer(), packageJetDescription)
                    seen = seen or 0x20
                }
                6 -> {
                    packageJetId = decodeNullableSerializableElement(descriptor, 6, String.serializer(), packageJetId)
                    seen = seen or 0x40
                }
                7 -> {
                    parcelType = decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    title = decodeNullableSerializableElement(descriptor, 8, String.serializer(), title)
                    seen = seen or 0x100
                }
                9 -> {
                    value = decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    weight = decodeStringElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    width = decodeNullableSerializableElement(descriptor, 11, String.serializer(), width)
                    seen = seen or 0x800
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // All twelve elements are required, nullable ones included
        if ((seen and 0xfff) != 0xfff) {
            // Example: input with every key but width sets bits up to 0x400, so seen = 0x7ff;
            // 0x7ff and 0xfff = 0x7ff, and the only missing bit, 0x800, makes the exception name
            // width.
            throwMissingFieldException(seen, 0xfff, descriptor)
        }

        // The four non-null assertions hold because a set bit for those indices means
        // decodeStringElement stored a non-null String; nullable fields pass through as read.
        return@decodeStructure ParcelRequest(
            count = count!!,
            height = height,
            id = id,
            length = length,
            needPacking = needPacking,
            packageJetDescription = packageJetDescription,
            packageJetId = packageJetId,
            parcelType = parcelType!!,
            title = title,
            value = value!!,
            weight = weight!!,
            width = width
        )
    }
}
