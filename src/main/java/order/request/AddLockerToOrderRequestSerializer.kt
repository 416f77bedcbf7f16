/*
 * Converts AddLockerToOrderRequest to and from a structure whose first element is a nested order
 * item and whose second is the token string. The nested element is handed to
 * AddLockerToOrderRequestItemSerializer on both paths, so that serializer's own required-field
 * check runs inside this one. Decoding gathers elements in any order, marks each in a bitmask, and
 * fails before construction unless both arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object AddLockerToOrderRequestSerializer : GeneratedSerializer<AddLockerToOrderRequest> {
    /**
     * Index 0 is order and index 1 is token; both are required, so omitting either fails decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.AddLockerToOrderRequest", this, 2).apply {
        addElement("order", false)
        addElement("token", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(AddLockerToOrderRequestItemSerializer, String.serializer())

    override fun serialize(encoder: Encoder, value: AddLockerToOrderRequest) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, AddLockerToOrderRequestItemSerializer, value.order)
            encodeStringElement(descriptor, 1, value.token)
        }
    }

    override fun deserialize(decoder: Decoder): AddLockerToOrderRequest = decoder.decodeStructure(descriptor) {
        var seen = 0
        var order: AddLockerToOrderRequestItem? = null
        var token: String? = null

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    // A missing id or lockerId inside the nested object throws from the nested
                    // serializer before this method's own mask check runs.
                    order = decodeSerializableElement(descriptor, 0, AddLockerToOrderRequestItemSerializer, order)
                    seen = seen or 1
                }
                1 -> {
                    token = decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Both elements are required
        if ((seen and 3) != 3) {
            // Example: only token present gives seen = 2; 2 and 3 = 2, not 3, so the exception
            // reports order as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        return@decodeStructure AddLockerToOrderRequest(
            order = order!!,
            token = token!!
        )
    }
}
