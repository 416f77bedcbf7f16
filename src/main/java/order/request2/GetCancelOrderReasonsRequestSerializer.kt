/*
 * Custom KSerializer for GetCancelOrderReasonsRequest with one required string element, token, at
 * index 0. serialize always writes it. deserialize reads elements until the decoder reports the
 * end, then throws if token never appeared, so the placeholder start value never reaches the
 * constructor when the input lacks token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [GetCancelOrderReasonsRequest].
 */
object GetCancelOrderReasonsRequestSerializer : KSerializer<GetCancelOrderReasonsRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.request.GetCancelOrderReasonsRequest") {
        element<String>("token")
    }

    override fun serialize(encoder: Encoder, value: GetCancelOrderReasonsRequest) {
        encoder.encodeStructure(descriptor) {
            // There is no default check here, so token is written whatever its value.
            encodeStringElement(descriptor, 0, value.token)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): GetCancelOrderReasonsRequest {
        return decoder.decodeStructure(descriptor) {
            var bitMask = 0
            var token = ""
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        token = decodeStringElement(descriptor, 0)
                        // Assigning 1 instead of or-ing is enough with a single element, because
                        // the mask only needs to record that token was read.
                        bitMask = 1
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
            // token is required
            if ((bitMask and 1) != 1) {
                // Example: an empty object leaves the mask at 0. 0 and 1 is 0, not 1, so this
                // throws and reports token as missing.
                throwMissingFieldException(bitMask, 1, descriptor)
            }
            GetCancelOrderReasonsRequest(token = token)
        }
    }
}
