/*
 * Hand-written serializer for LatLonOkRequest, with three required elements: lat (0) and lon (1)
 * as doubles and token (2) as a string. deserialize collects them in whatever order the decoder
 * yields, records each in a bitmask and fails unless all three bits are set. serialize writes them
 * in index order. Because the doubles default to 0.0 during decoding, only the bitmask separates
 * an absent coordinate from a real zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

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
import kotlinx.serialization.internal.throwMissingFieldException

object LatLonOkRequestSerializer : KSerializer<LatLonOkRequest> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.LatLonOkRequest") {
            element("lat", Double.serializer().descriptor, isOptional = false)
            element("lon", Double.serializer().descriptor, isOptional = false)
            element("token", String.serializer().descriptor, isOptional = false)
        }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): LatLonOkRequest {
        return decoder.decodeStructure(descriptor) {
            // Primitive doubles cannot be null, so they start at 0.0, and a genuine latitude of
            // 0.0 is still accepted because the seen bit, not the value, records presence.
            var lat: Double = 0.0
            var lon: Double = 0.0
            var token: String? = null
            // Bits 1, 2 and 4 mark lat, lon and token, so complete input leaves seen at 7.
            var seen = 0

            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        lat = decodeDoubleElement(descriptor, i)
                        seen = seen or 1
                    }
                    1 -> {
                        lon = decodeDoubleElement(descriptor, i)
                        seen = seen or 2
                    }
                    2 -> {
                        token = decodeStringElement(descriptor, i)
                        // The third field takes the third bit, value 4, keeping each field's bit
                        // equal to 1 shifted left by its index.
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            // Every field is required
            if ((seen and 7) != 7) {
                // If lon is missing, seen is 1 or 4 = 5, and 5 and 7 = 5 is not 7, so the
                // exception names lon, the only expected bit that is unset.
                throwMissingFieldException(seen, 7, descriptor)
            }

            // lat and lon need no assertion because they are non-null doubles, while token is
            // known to be assigned once bit 4 is set.
            LatLonOkRequest(lat = lat, lon = lon, token = token!!)
        }
    }

    /**
     * Writes lat, lon and token at indices 0, 1 and 2, the order they are declared in the
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: LatLonOkRequest) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.lat)
            encodeDoubleElement(descriptor, 1, value.lon)
            encodeStringElement(descriptor, 2, value.token)
        }
    }
}
