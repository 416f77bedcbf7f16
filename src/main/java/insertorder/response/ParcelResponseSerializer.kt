/*
 * Converts ParcelResponse to and from a structured format through a 12-element descriptor whose
 * indexes follow the constructor order. deserialize loops over decoded element indexes, fills
 * nullable locals and marks each index in a bit mask. After the structure closes, it requires all
 * 12 bits before constructing the parcel. Four elements are decoded as plain strings and eight
 * through the nullable String serializer, and childSerializers and serialize keep that same split
 * per index. Unlike the order item serializer, it needs no external serializer array because every
 * element is a string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package insertorder.response

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object ParcelResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<ParcelResponse> {
    /**
     * There are 12 addElement calls to match the count of 12, and each one is added with optional
     * set to false. As a result, even the nullable fields such as height or title must appear as
     * keys in the input.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.response.ParcelResponse",
            ParcelResponseSerializer, 12).also {
            it.addElement("count", false)
            it.addElement("height", false)
            it.addElement("id", false)
            it.addElement("length", false)
            it.addElement("needPacking", false)
            it.addElement("packageJetDescription", false)
            it.addElement("packageJetId", false)
            it.addElement("parcelType", false)
            it.addElement("title", false)
            it.addElement("value", false)
            it.addElement("weight", false)
            it.addElement("width", false)
        }

    /**
     * A missing key fails the mask check below, whereas an explicit null for a nullable element is
     * accepted and sets its bit.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ParcelResponse {
        val dec = decoder.beginStructure(descriptor)
        // one bit per decoded element; every element is required
        var seenMask = 0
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
        // Elements can arrive in any order. Each branch writes only its own local, and an index
        // outside 0..11 throws UnknownFieldException.
        loop@ while (true) {
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> count = dec.decodeStringElement(descriptor, i)
                // Nullable elements pass their current local as the previous value, so for a
                // repeated key the format decides the outcome. An explicit null stores null here.
                1 -> height = dec.decodeNullableSerializableElement(
                    descriptor, i, String.serializer(), height)
                2 -> id = dec.decodeNullableSerializableElement(
                    descriptor, i, String.serializer(), id)
                3 -> length = dec.decodeNullableSerializableElement(
                    descriptor, i, String.serializer(), length)
                4 -> needPacking = dec.decodeNullableSerializableElement(
                    descriptor, i, String.serializer(), needPacking)
                5 -> packageJetDescription = dec.decodeNullableSerializableElement(
                    descriptor, i, String.serializer(), packageJetDescription)
                6 -> packageJetId = dec.decodeNullableSerializableElement(
                    descriptor, i, String.serializer(), packageJetId)
                7 -> parcelType = dec.decodeStringElement(descriptor, i)
                8 -> title = dec.decodeNullableSerializableElement(
                    descriptor, i, String.serializer(), title)
                9 -> value = dec.decodeStringElement(descriptor, i)
                10 -> weight = dec.decodeStringElement(descriptor, i)
                11 -> width = dec.decodeNullableSerializableElement(
                    descriptor, i, String.serializer(), width)
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
            // For example, if count (0) and weight (10) are decoded, the mask becomes 1 | 1024 =
            // 0x401.
            seenMask = seenMask or (1 shl i)
        }
        dec.endStructure(descriptor)
        // 0xfff is 2^12 − 1, one bit for each of indexes 0..11. For example, input that lacks only
        // the nullable title (index 8) leaves the mask at 0xeff, so the missing-field exception is
        // thrown rather than title being set to null.
        if (seenMask != 0xfff) {
            kotlinx.serialization.internal.throwMissingFieldException(seenMask, 0xfff, descriptor)
        }
        // Only the four required strings are unwrapped with !!; the mask check has already ensured
        // they were assigned. The eight nullable fields pass through as decoded, possibly null.
        return ParcelResponse(
            count!!,
            height,
            id,
            length,
            needPacking,
            packageJetDescription,
            packageJetId,
            parcelType!!,
            title,
            value!!,
            weight!!,
            width
        )
    }

    /**
     * Index i must match element i of the descriptor. The eight nullable entries sit at 1–6, 8 and
     * 11, the same indexes that deserialize decodes with the nullable call.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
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

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: ParcelResponse,
    ) {
        // Writes the 12 elements in index order between beginStructure and endStructure. The
        // nullable ones go through encodeNullableSerializableElement, so a null field is passed to
        // the format as null.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.count)
        output.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer(),
            value.height)
        output.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.id)
        output.encodeNullableSerializableElement(
            descriptor,
            3,
            String.serializer(),
            value.length)
        output.encodeNullableSerializableElement(
            descriptor,
            4,
            String.serializer(),
            value.needPacking)
        output.encodeNullableSerializableElement(
            descriptor,
            5,
            String.serializer(),
            value.packageJetDescription)
        output.encodeNullableSerializableElement(
            descriptor,
            6,
            String.serializer(),
            value.packageJetId)
        output.encodeStringElement(descriptor, 7, value.parcelType)
        output.encodeNullableSerializableElement(
            descriptor,
            8,
            String.serializer(),
            value.title)
        output.encodeStringElement(descriptor, 9, value.value)
        output.encodeStringElement(descriptor, 10, value.weight)
        output.encodeNullableSerializableElement(
            descriptor,
            11,
            String.serializer(),
            value.width)
        output.endStructure(descriptor)
    }
}
