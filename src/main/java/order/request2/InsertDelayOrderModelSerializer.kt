/*
 * Encodes and decodes InsertDelayOrderModel as a two-element structure: element 0 is the order,
 * handled by OrderSerializer, and element 1 is the token string. The descriptor, childSerializers,
 * serialize and deserialize all use these same indices. Decoding takes the elements in whatever
 * order the decoder yields them. It records each element it sees in a bit mask and builds the
 * model only when both are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request2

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
object InsertDelayOrderModelSerializer : GeneratedSerializer<InsertDelayOrderModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.request.InsertDelayOrderModel") {
        element("order", OrderSerializer.descriptor);
        element("token", String.serializer().descriptor);
    }

    /**
     * Child serializers are listed in descriptor index order, with the order first and the token
     * second.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(OrderSerializer, String.serializer());

    override fun serialize(encoder: Encoder, value: InsertDelayOrderModel) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, OrderSerializer, value.order);
        encodeStringElement(descriptor, 1, value.token);
    }

    override fun deserialize(decoder: Decoder): InsertDelayOrderModel = decoder.decodeStructure(descriptor) {
        var orderDecode: Order? = null;
        var tokenDecode: String? = null;
        // bit mask of the elements that were present in the input
        var ruleIdDecode = 0;

        // Loops until DECODE_DONE, and any index other than 0 or 1 raises UnknownFieldException.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break;
                0 -> {
                    orderDecode = decodeSerializableElement(descriptor, index, OrderSerializer, orderDecode);
                    ruleIdDecode = ruleIdDecode or 0b00000001;
                }
                1 -> {
                    tokenDecode = decodeStringElement(descriptor, index);
                    ruleIdDecode = ruleIdDecode or 0b00000010;
                }
                else -> throw UnknownFieldException(index);
            }
        }

        // Fields absent from the input leave their mask bit clear and are reported as missing.
        if (ruleIdDecode != 0b00000011) throwMissingFieldException(ruleIdDecode, 0b00000011, descriptor);
        // Both non-null assertions hold because the mask check above throws unless both bits are
        // set; for example, input with only a token leaves the mask at 0b10, which fails against
        // 0b11.
        InsertDelayOrderModel(orderDecode!!, tokenDecode!!);
    }
}
