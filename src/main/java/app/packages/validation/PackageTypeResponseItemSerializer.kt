/*
 * Reads and writes PackageTypeResponseItem for kotlinx.serialization formats, using ten elements
 * that the descriptor lists in constructor order. Decoding collects each reported element into a
 * local, marks it in a bitmask, and checks the mask against the required elements before
 * constructing the item. Nullable elements must be present but may hold null; only lockerSupport
 * is optional and may be absent. Encoding writes every element except a null lockerSupport, which
 * it skips unless the encoder asks for defaults. The descriptor, both methods, childSerializers
 * and the mask share one index order and must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.packages.validation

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
object PackageTypeResponseItemSerializer : GeneratedSerializer<PackageTypeResponseItem> {
    /**
     * Passing true for lockerSupport marks it optional, which matches its null default in the data
     * class and the clear bit 5 in the mask below. Every other element must be present, even the
     * nullable ones.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.packages.response.PackageTypeResponseItem",
        this,
        10
    ).apply {
        addElement("caption", false)
        addElement("envelopSupport", false)
        addElement("id", false)
        addElement("isDefault", false)
        addElement("jetId", false)
        addElement("lockerSupport", true)
        addElement("packageCost", false)
        addElement("packageSupport", false)
        addElement("size", false)
        addElement("text", false)
    }

    override fun deserialize(decoder: Decoder): PackageTypeResponseItem {
        val dec = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read; every element but lockerSupport (bit 5) is required.
        var seen = 0
        var caption: String? = null
        var envelopSupport: String? = null
        var id: String? = null
        var isDefault: String? = null
        var jetId: String? = null
        var lockerSupport: String? = null
        var packageCost: String? = null
        var packageSupport: String? = null
        var size: String? = null
        var text: String? = null
        l@ while (true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@l
                // Nullable elements are read with decodeNullableSerializableElement, so an
                // explicit null in the input is accepted and still counts as present. The current
                // local value is passed as the previous value.
                0 -> {
                    caption = dec.decodeNullableSerializableElement(descriptor, 0,
                        String.serializer(), caption)
                }
                1 -> envelopSupport = dec.decodeStringElement(descriptor, 1)
                2 -> id = dec.decodeStringElement(descriptor, 2)
                3 -> isDefault = dec.decodeStringElement(descriptor, 3)
                4 -> jetId = dec.decodeStringElement(descriptor, 4)
                5 -> {
                    lockerSupport = dec.decodeNullableSerializableElement(descriptor, 5,
                        String.serializer(), lockerSupport)
                }
                6 -> {
                    packageCost = dec.decodeNullableSerializableElement(descriptor, 6,
                        String.serializer(), packageCost)
                }
                7 -> packageSupport = dec.decodeStringElement(descriptor, 7)
                8 -> {
                    size = dec.decodeNullableSerializableElement(descriptor, 8,
                        String.serializer(), size)
                }
                9 -> {
                    text = dec.decodeNullableSerializableElement(descriptor, 9,
                        String.serializer(), text)
                }
                else -> throw UnknownFieldException(index)
            }
            // Example: reading text at index 9 ORs in 0x200.
            seen = seen or (1 shl index)
        }
        dec.endStructure(descriptor)
        // 0x3df sets bits 0 to 4 and 6 to 9 and leaves bit 5 clear. An input without lockerSupport
        // gives seen = 0x3df and passes. An input without id (bit 2) gives 0x3db and throws. A
        // null caption still passes because its key was present.
        if ((seen and 0x3df) != 0x3df) {
            throwMissingFieldException(seen, 0x3df, descriptor)
        }
        // The !! apply only to the five non-null elements, whose bits the mask check has already
        // confirmed. An absent lockerSupport stays null, which is its declared default.
        return PackageTypeResponseItem(
            caption,
            envelopSupport!!,
            id!!,
            isDefault!!,
            jetId!!,
            lockerSupport,
            packageCost,
            packageSupport!!,
            size,
            text
        )
    }

    /**
     * Nullable elements use .nullable wrappers so their element descriptors allow null. The
     * entries must stay in the descriptor's index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer().nullable,
                String.serializer(),
                String.serializer(),
                String.serializer(),
                String.serializer(),
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer(),
                String.serializer().nullable,
                String.serializer().nullable
            )
    }

    override fun serialize(encoder: Encoder, value: PackageTypeResponseItem) {
        val encode = encoder.beginStructure(descriptor)
        // caption, packageCost, size and text are written even when null, because decoding
        // requires their keys to be present.
        encode.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.caption)
        encode.encodeStringElement(descriptor, 1, value.envelopSupport)
        encode.encodeStringElement(descriptor, 2, value.id)
        encode.encodeStringElement(descriptor, 3, value.isDefault)
        encode.encodeStringElement(descriptor, 4, value.jetId)
        // Example: with Json set not to encode defaults and lockerSupport null, this condition is
        // false and the key is omitted. Decoding then restores null through the optional bit. A
        // non-null value is always written.
        if (encode.shouldEncodeElementDefault(descriptor, 5) || value.lockerSupport != null)
            encode.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.lockerSupport
            )
        encode.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.packageCost)
        encode.encodeStringElement(descriptor, 7, value.packageSupport)
        encode.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.size)
        encode.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.text)
        encode.endStructure(descriptor)
    }
}
