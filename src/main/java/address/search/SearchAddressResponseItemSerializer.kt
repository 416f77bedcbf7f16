/*
 * Reads and writes a SearchAddressResponseItem as a structure of three string elements, lat, lon
 * and title, at indices 0, 1 and 2. The descriptor fixes those indices, and both deserialize and
 * serialize depend on that same order. While decoding, each element seen sets one bit in a mask,
 * and the result is built only if all three bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package address.search

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SearchAddressResponseItemSerializer : GeneratedSerializer<SearchAddressResponseItem> {
    /**
     * The order of elements here defines the indices that deserialize matches and serialize
     * writes, so reordering these lines changes which field each index maps to.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "ir.bravifen.melmevik.data.model.city.response.SearchAddressResponseItem"
    ) {
        element("lat", String.serializer().descriptor)
        element("lon", String.serializer().descriptor)
        element("title", String.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): SearchAddressResponseItem {
        // Bit mask of decoded fields: 1 is lat, 2 is lon and 4 is title. A duplicate element
        // overwrites the value and sets the same bit again.
        var seen = 0
        var lat: String? = null
        var lon: String? = null
        var title: String? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Any index other than 0, 1, 2 or DECODE_DONE raises UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        lat = decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        lon = decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    2 -> {
                        title = decodeStringElement(descriptor, index)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }

            }
        }

        // all three fields are required
        if ((seen and 7) != 7) {
            // For example, if only lat and title arrive, seen is 5, and 5 and 7 gives 5, not 7, so
            // the missing-field error is raised with that mask.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The non-null assertions hold because every bit was checked just above.
        return SearchAddressResponseItem(lat!!, lon!!, title!!)
    }

    override fun serialize(encoder: Encoder, value: SearchAddressResponseItem) {
        // All three elements are written every time, in index order.
        encoder.encodeStructure(descriptor) {
            when {
                true -> encodeStringElement(descriptor, 0, value.lat)
            }
            when {
                true -> encodeStringElement(descriptor, 1, value.lon)
            }
            when {
                true -> encodeStringElement(descriptor, 2, value.title)
            }
        }
    }
}
