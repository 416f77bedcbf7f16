/*
 * Custom KSerializer for FilterOrderListRequest that maps its six nullable string fields to
 * indices 0 to 5 of a class descriptor. serialize writes a field only when it is non-null or the
 * format asks to encode defaults, so nulls are normally dropped from the output. deserialize loops
 * over the element indices the decoder reports and keeps null for any field it never sees. It then
 * builds the request through its primary constructor, so the init block's % wrapping also applies
 * to decoded values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer for [FilterOrderListRequest] with default null values.
 */
object FilterOrderListRequestSerializer : KSerializer<FilterOrderListRequest> {
    /**
     * Element order here fixes the indices 0 to 5 used in serialize and deserialize, so reordering
     * or inserting an element must be mirrored in both. All six are optional, so decoding never
     * reports a missing field.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.request.FilterOrderListRequest") {
        element<String?>("destinationCityId", isOptional = true)
        element<String?>("orderNumber", isOptional = true)
        element<String?>("originCityId", isOptional = true)
        element<String?>("registerDate", isOptional = true)
        element<String?>("senderName", isOptional = true)
        element<String?>("receiverName", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: FilterOrderListRequest) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault gives the format's encode-defaults choice for this index.
            // With it off, a null destinationCityId is skipped entirely rather than written as
            // null, and each field below repeats the same test.
            if (shouldEncodeElementDefault(descriptor, 0) || value.destinationCityId != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.destinationCityId)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.orderNumber != null) {
                // orderNumber already holds the %-wrapped value from init, so the wrapped form is
                // what gets written.
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.orderNumber)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.originCityId != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.originCityId)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.registerDate != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.registerDate)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.senderName != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.senderName)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.receiverName != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.receiverName)
            }
        }
    }

    override fun deserialize(decoder: Decoder): FilterOrderListRequest {
        return decoder.decodeStructure(descriptor) {
            var destinationCityId: String? = null
            var orderNumber: String? = null
            var originCityId: String? = null
            var registerDate: String? = null
            var senderName: String? = null
            var receiverName: String? = null

            // decodeElementIndex returns the index of the next present element, or -1 when the
            // structure ends. Fields that never appear keep their null start values.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        // The current value is passed as the previous value. If a key appears
                        // twice, the later decode overwrites the earlier assignment.
                        destinationCityId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), destinationCityId)
                    }
                    1 -> {
                        orderNumber = decodeNullableSerializableElement(descriptor, 1, String.serializer(), orderNumber)
                    }
                    2 -> {
                        originCityId = decodeNullableSerializableElement(descriptor, 2, String.serializer(), originCityId)
                    }
                    3 -> {
                        registerDate = decodeNullableSerializableElement(descriptor, 3, String.serializer(), registerDate)
                    }
                    4 -> {
                        senderName = decodeNullableSerializableElement(descriptor, 4, String.serializer(), senderName)
                    }
                    5 -> {
                        receiverName = decodeNullableSerializableElement(descriptor, 5, String.serializer(), receiverName)
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }

            // The primary constructor runs init, so a decoded senderName "abc" ends up as "%abc%"
            // in the returned object.
            FilterOrderListRequest(
                destinationCityId = destinationCityId,
                orderNumber = orderNumber,
                originCityId = originCityId,
                registerDate = registerDate,
                senderName = senderName,
                receiverName = receiverName
            )
        }
    }
}
