/*
 * Encodes and decodes InsertOrderToLockerResponse as a four-element structure of message,
 * persianMessage, status and a nullable order. It delegates order to
 * InsertOrderToLockerResponseItemSerializer, so the nested record goes through that object's own
 * index and mask checks. The four indices must agree across the descriptor, childSerializers,
 * serialize and deserialize. deserialize reads elements in any order, sets one bit per seen index,
 * closes the structure and then requires all four bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package changeDestination.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InsertOrderToLockerResponseSerializer : GeneratedSerializer<InsertOrderToLockerResponse> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.response.InsertOrderToLockerResponse") {
        element<String>("message", isOptional = false)
        element<String>("persianMessage", isOptional = false)
        element<Int>("status", isOptional = false)
        // The nested descriptor is taken from the nullable wrapper so the element is marked
        // nullable; isOptional = false still requires the key.
        element("order", InsertOrderToLockerResponseItemSerializer.nullable.descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            InsertOrderToLockerResponseItemSerializer.nullable
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: InsertOrderToLockerResponse) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.message)
            encodeStringElement(descriptor, 1, value.persianMessage)
            encodeIntElement(descriptor, 2, value.status)
            // A non-null order is written through
            // InsertOrderToLockerResponseItemSerializer.serialize, which emits all twenty item
            // elements.
            encodeNullableSerializableElement(descriptor, 3, InsertOrderToLockerResponseItemSerializer, value.order)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): InsertOrderToLockerResponse {
        val dec = decoder.beginStructure(descriptor)
        var message: String? = null
        var persianMessage: String? = null
        var status: Int = 0
        var order: InsertOrderToLockerResponseItem? = null
        var _seen = 0

        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    message = dec.decodeStringElement(descriptor, 0)
                    _seen = _seen or 0x1
                }
                1 -> {
                    persianMessage = dec.decodeStringElement(descriptor, 1)
                    _seen = _seen or 0x2
                }
                2 -> {
                    status = dec.decodeIntElement(descriptor, 2)
                    _seen = _seen or 0x4
                }
                3 -> {
                    // A missing field inside the item throws from the item serializer's own check
                    // before bit 0x8 is set here; a null order still sets the bit.
                    order = dec.decodeNullableSerializableElement(descriptor, 3, InsertOrderToLockerResponseItemSerializer, order)
                    _seen = _seen or 0x8
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // every field is required
        if ((_seen and 0xf) != 0xf) {
            // Example: input lacking persianMessage and order gives _seen = 0x5; 0x5 differs from
            // 0xf, so bits 0x2 and 0x8 are reported.
            throwMissingFieldException(_seen, 0xf, descriptor)
        }
        // message and persianMessage are asserted non-null; order may legitimately be null.
        return InsertOrderToLockerResponse(
            message = message!!,
            persianMessage = persianMessage!!,
            status = status,
            order = order
        )
    }
}
