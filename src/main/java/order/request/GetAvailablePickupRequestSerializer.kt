/*
 * Converts GetAvailablePickupRequest to and from a structure with the elements pn, pl and token.
 * Decoding starts the first two at "1" and "1000" and overwrites them when present. Encoding omits
 * them when they still equal those values, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object GetAvailablePickupRequestSerializer : GeneratedSerializer<GetAvailablePickupRequest> {
    /**
     * pn and pl are marked optional so that formats accept their absence; token is required by the
     * descriptor.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.request.GetAvailablePickupRequest") {
        element("pn", serialDescriptor<String>(), isOptional = true)
        element("pl", serialDescriptor<String>(), isOptional = true)
        element("token", serialDescriptor<String>())
    }

    override fun deserialize(decoder: Decoder): GetAvailablePickupRequest = decoder.decodeStructure(descriptor) {
        var pageNumber = "1"
        var pageSize = "1000"
        // If the input has no token, reading this lateinit at the constructor call throws
        // UninitializedPropertyAccessException.
        lateinit var token: String
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> pageNumber = decodeStringElement(descriptor, 0)
                1 -> pageSize = decodeStringElement(descriptor, 1)
                2 -> token = decodeStringElement(descriptor, 2)
                else -> throw UnknownFieldException(index)
            }
        }
        // The arguments are positional: page number, page size, token.
        GetAvailablePickupRequest(pageNumber, pageSize, token)
    }

    override fun serialize(encoder: Encoder, value: GetAvailablePickupRequest) = encoder.encodeStructure(descriptor) {
        // With pn = "2" the element is written. With pn = "1" it is written only if
        // shouldEncodeElementDefault returns true, as when a JSON format has encodeDefaults set.
        if (shouldEncodeElementDefault(descriptor, 0) || value.pn != "1") encodeStringElement(descriptor, 0, value.pn)
        if (shouldEncodeElementDefault(descriptor, 1) || value.pl != "1000") encodeStringElement(descriptor, 1, value.pl)
        encodeStringElement(descriptor, 2, value.token)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer()
    )
}
