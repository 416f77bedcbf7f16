/*
 * Converts IgtPackageTypeResponse to and from any kotlinx.serialization format through a
 * descriptor that fixes nineteen named elements by index. deserialize, serialize and
 * childSerializers all share that index order: element 1 is height and 18 is width. Decoding takes
 * keys in whatever order the decoder reports them and records each one in a bitmask. It builds the
 * object only once the mask shows that every element arrived. Encoding writes all nineteen
 * elements in index order. Adding or reordering a property means changing the descriptor, all
 * three methods and the mask together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.packages.validation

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
object IgtPackageTypeResponseSerializer : GeneratedSerializer<IgtPackageTypeResponse> {
    /**
     * Element indices come from the order of the addElement calls, and the when branches and
     * encode calls below use those same indices. The count 19 must equal the number of elements
     * added. Passing false marks each element as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.packages.response.IGTPackageTypeResponse",
        this,
        19
    ).apply {
        addElement("editable", false)
        addElement("height", false)
        addElement("id", false)
        addElement("length", false)
        addElement("maxHeight", false)
        addElement("maxLength", false)
        addElement("maxPrice", false)
        addElement("maxWeight", false)
        addElement("maxWidth", false)
        addElement("minHeight", false)
        addElement("minLength", false)
        addElement("minPrice", false)
        addElement("minWeight", false)
        addElement("minWidth", false)
        addElement("order", false)
        addElement("packagingGroupId", false)
        addElement("packagingGroupTitle", false)
        addElement("title", false)
        addElement("width", false)
    }

    override fun deserialize(decoder: Decoder): IgtPackageTypeResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read; all 19 elements are required.
        var seen = 0
        // These starting values are placeholders. The mask check below rejects any input that
        // leaves one of them unassigned, so a missing number never turns silently into 0 or false.
        var editable = false
        var height = 0.0
        var id = 0
        var length = 0.0
        var maxHeight = 0.0
        var maxLength = 0.0
        var maxPrice = 0.0
        var maxWeight = 0.0
        var maxWidth = 0.0
        var minHeight = 0.0
        var minLength = 0.0
        var minPrice = 0.0
        var minWeight = 0.0
        var minWidth = 0.0
        var order = 0
        var packagingGroupId = 0
        // The two strings start as null, so the !! at construction can only succeed after they
        // have been decoded. The mask check runs first, which means a missing string fails there
        // instead.
        var packagingGroupTitle: String? = null
        var title: String? = null
        var width = 0.0
        l@ while (true) {
            // The decoder returns the index of the next key in input order, not index order, or
            // DECODE_DONE when the object ends. A repeated key overwrites its variable and sets
            // the same bit again.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@l
                0 -> editable = dec.decodeBooleanElement(descriptor, index)
                1 -> height = dec.decodeDoubleElement(descriptor, index)
                2 -> id = dec.decodeIntElement(descriptor, index)
                3 -> length = dec.decodeDoubleElement(descriptor, index)
                4 -> maxHeight = dec.decodeDoubleElement(descriptor, index)
                5 -> maxLength = dec.decodeDoubleElement(descriptor, index)
                6 -> maxPrice = dec.decodeDoubleElement(descriptor, index)
                7 -> maxWeight = dec.decodeDoubleElement(descriptor, index)
                8 -> maxWidth = dec.decodeDoubleElement(descriptor, index)
                9 -> minHeight = dec.decodeDoubleElement(descriptor, index)
                10 -> minLength = dec.decodeDoubleElement(descriptor, index)
                11 -> minPrice = dec.decodeDoubleElement(descriptor, index)
                12 -> minWeight = dec.decodeDoubleElement(descriptor, index)
                13 -> minWidth = dec.decodeDoubleElement(descriptor, index)
                14 -> order = dec.decodeIntElement(descriptor, index)
                15 -> packagingGroupId = dec.decodeIntElement(descriptor, index)
                16 -> packagingGroupTitle = dec.decodeStringElement(descriptor, index)
                17 -> title = dec.decodeStringElement(descriptor, index)
                18 -> width = dec.decodeDoubleElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
            // Example: reading id at index 2 ORs in 1 shl 2, which is 0x4.
            seen = seen or (1 shl index)
        }
        // The decoder must finish consuming the object before the completeness check and
        // construction.
        dec.endStructure(descriptor)
        // 0x7ffff has bits 0 through 18 set. If title (index 17) never appeared, bit 0x20000 is
        // clear, so the masked value differs and a missing-field exception is thrown using the
        // descriptor's element names.
        if ((seen and 0x7ffff) != 0x7ffff) {
            throwMissingFieldException(seen, 0x7ffff, descriptor)
        }
        // Arguments are positional. Fourteen of them are Doubles, so putting them in the wrong
        // order would still compile and would silently swap values.
        return IgtPackageTypeResponse(
            editable,
            height,
            id,
            length,
            maxHeight,
            maxLength,
            maxPrice,
            maxWeight,
            maxWidth,
            minHeight,
            minLength,
            minPrice,
            minWeight,
            minWidth,
            order,
            packagingGroupId,
            packagingGroupTitle!!,
            title!!,
            width
        )
    }

    /**
     * Lists the serializers in element index order. The descriptor, built with this object, reads
     * them to describe each element, so this array must stay aligned with the addElement list.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            Double.serializer(),
            Int.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            Double.serializer()
        )
    }

    /**
     * Writes every element in index order, including zero and false values, because none is marked
     * optional. Each index must match the descriptor.
     */
    override fun serialize(encoder: Encoder, value: IgtPackageTypeResponse) {
        val encode = encoder.beginStructure(descriptor)
        encode.encodeBooleanElement(descriptor, 0, value.editable)
        encode.encodeDoubleElement(descriptor, 1, value.height)
        encode.encodeIntElement(descriptor, 2, value.id)
        encode.encodeDoubleElement(descriptor, 3, value.length)
        encode.encodeDoubleElement(descriptor, 4, value.maxHeight)
        encode.encodeDoubleElement(descriptor, 5, value.maxLength)
        encode.encodeDoubleElement(descriptor, 6, value.maxPrice)
        encode.encodeDoubleElement(descriptor, 7, value.maxWeight)
        encode.encodeDoubleElement(descriptor, 8, value.maxWidth)
        encode.encodeDoubleElement(descriptor, 9, value.minHeight)
        encode.encodeDoubleElement(descriptor, 10, value.minLength)
        encode.encodeDoubleElement(descriptor, 11, value.minPrice)
        encode.encodeDoubleElement(descriptor, 12, value.minWeight)
        encode.encodeDoubleElement(descriptor, 13, value.minWidth)
        encode.encodeIntElement(descriptor, 14, value.order)
        encode.encodeIntElement(descriptor, 15, value.packagingGroupId)
        encode.encodeStringElement(descriptor, 16, value.packagingGroupTitle)
        encode.encodeStringElement(descriptor, 17, value.title)
        encode.encodeDoubleElement(descriptor, 18, value.width)
        encode.endStructure(descriptor)
    }
}
