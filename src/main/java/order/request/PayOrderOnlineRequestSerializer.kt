/*
 * Converts PayOrderOnlineRequest to and from a seven-element structure holding two callback
 * strings, a pickup id, an optional discount code, nested option and pickup objects, and a token.
 * Two elements are optional: the failure callback, which has a fixed default string, and the
 * discount code, which defaults to null. Encoding leaves either one out when it holds its default
 * unless the format asks for defaults, and decoding restores the same defaults when they are
 * absent, so both methods must share the literal. The nested objects are handed to their own
 * serializers in both directions.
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
object PayOrderOnlineRequestSerializer : GeneratedSerializer<PayOrderOnlineRequest> {
    /**
     * Indices 0 and 3 are flagged optional with true; the other five are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.PayOrderOnlineRequest", this, 7).apply {
        addElement("callBackUrlFailure", true)
        addElement("callBackUrlSuccess", false)
        addElement("pickupId", false)
        addElement("discountCode", true)
        addElement("option", false)
        addElement("pickup", false)
        addElement("token", false)
    }

    /**
     * Entries follow descriptor order; index 4 uses the option serializer object and index 5 the
     * serializer obtained from PickuPayOrderOnlineRequest.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        OptionPayOrderOnlineRequestSerializer,
        PickuPayOrderOnlineRequest.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: PayOrderOnlineRequest) {
        encoder.encodeStructure(descriptor) {
            // Example: when defaults are not requested, a failure callback equal to the default
            // string is skipped; any other value, or a format whose shouldEncodeElementDefault
            // returns true, writes it.
            if (
                shouldEncodeElementDefault(descriptor, 0) || value.callBackUrlFailure != "mycourier://courier.example?status=error&screen=2"
            ) {
                encodeStringElement(descriptor, 0, value.callBackUrlFailure)
            }
            encodeStringElement(descriptor, 1, value.callBackUrlSuccess)
            encodeStringElement(descriptor, 2, value.pickupId)
            // The discount code is written when non-null, and written as null only when the format
            // asks for defaults.
            if (
                shouldEncodeElementDefault(descriptor, 3) || value.discountCode != null
            ) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.discountCode)
            }
            encodeSerializableElement(descriptor, 4, OptionPayOrderOnlineRequestSerializer, value.option)
            encodeSerializableElement(descriptor, 5, PickuPayOrderOnlineRequest.serializer(), value.pickup)
            encodeStringElement(descriptor, 6, value.token)
        }
    }

    override fun deserialize(decoder: Decoder): PayOrderOnlineRequest = decoder.decodeStructure(descriptor) {
        // Bits 0x1 to 0x40 mark indices 0 to 6 as read.
        var seen = 0
        var callBackUrlFailure: String? = null
        var callBackUrlSuccess: String? = null
        var pickupId: String? = null
        var discountCode: String? = null
        var option: OptionPayOrderOnlineRequest? = null
        var pickup: PickuPayOrderOnlineRequest? = null
        var token: String? = null

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    callBackUrlFailure = decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    callBackUrlSuccess = decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    pickupId = decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    // An explicit null is stored as null and still sets bit 0x8.
                    discountCode = decodeNullableSerializableElement(descriptor, 3, String.serializer(), discountCode)
                    seen = seen or 0x8
                }
                4 -> {
                    option = decodeSerializableElement(descriptor, 4, OptionPayOrderOnlineRequestSerializer, option)
                    seen = seen or 0x10
                }
                5 -> {
                    pickup = decodeSerializableElement(descriptor, 5, PickuPayOrderOnlineRequest.serializer(), pickup)
                    seen = seen or 0x20
                }
                6 -> {
                    token = decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Every element except the optional callBackUrlFailure and discountCode is required
        if ((seen and 0x76) != 0x76) {
            // 0x76 is 0x2 + 0x4 + 0x10 + 0x20 + 0x40, the bits of the five required indices,
            // leaving out 0x1 and 0x8. Example: input without token gives seen = 0x3f, and 0x3f
            // and 0x76 = 0x36, so the exception names token.
            throwMissingFieldException(seen, 0x76, descriptor)
        }

        // An absent failure callback takes the same default string that serialize compares
        // against, and an absent discount code stays null; the other five assertions hold because
        // the mask check passed.
        return@decodeStructure PayOrderOnlineRequest(
            callBackUrlFailure = callBackUrlFailure ?: "mycourier://courier.example?status=error&screen=2",
            callBackUrlSuccess = callBackUrlSuccess!!,
            pickupId = pickupId!!,
            discountCode = discountCode,
            option = option!!,
            pickup = pickup!!,
            token = token!!
        )
    }
}
