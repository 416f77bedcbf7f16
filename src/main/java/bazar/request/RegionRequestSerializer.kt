/*
 * Reads and writes RegionRequest as a one-element structure whose only element, cityId, is
 * required. Decoding loops until the decoder reports the end, then fails if cityId never arrived.
 * Encoding writes cityId back as a string element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package bazar.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object RegionRequestSerializer : GeneratedSerializer<RegionRequest> {
    /**
     * One non-optional element at index 0, so the cityId key must be present.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.bazar.request.RegionRequest", this, 1).apply {
        addElement("cityId", false)
    }

    override fun deserialize(decoder: Decoder): RegionRequest {
        var bitField0 = 0
        var cityId: String? = null
        var input = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val decodeElementIndex = input.decodeElementIndex(descriptor)
            // -1 ends the loop; any other index raises UnknownFieldException, since only index 0
            // exists.
            when (decodeElementIndex) {
                -1 -> shouldContinue = false
                0 -> {
                    cityId = input.decodeStringElement(descriptor, 0)
                    // Plain assignment instead of or gives the same result because there is only
                    // one bit to set.
                    bitField0 = 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // bitField0 is 0 if cityId was absent, and 0 and 1 is 0, so the check throws.
        if (1 != (bitField0 and 1)) {
            throwMissingFieldException(bitField0, 1, descriptor)
        }
        return RegionRequest(cityId!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: RegionRequest) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.cityId)
        output.endStructure(descriptor)
    }
}
