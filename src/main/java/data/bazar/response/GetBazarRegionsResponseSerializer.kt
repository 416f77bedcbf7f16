/*
 * Encodes and decodes GetBazarRegionsResponse as a structure of four required elements: three
 * primitives plus a regions list, whose serializer comes from
 * GetBazarRegionsResponse.childSerializers[3]. deserialize gathers the elements in any order into
 * nullable locals and a bit mask. After closing the structure it checks all four bits and then
 * builds the object. serialize writes the elements in index order. Every access to the companion
 * array uses !!, so the array must keep a non-null entry at index 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.bazar.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GetBazarRegionsResponseSerializer : GeneratedSerializer<GetBazarRegionsResponse> {
    /**
     * The order of these elements defines the indices 0 to 3 used in every method below; none of
     * them is optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("data.bazar.response.GetBazarRegionsResponse", this, 4).apply {
            addElement("message", false)
            addElement("persianMessage", false)
            addElement("status", false)
            addElement("regions", false)
        }

    override fun deserialize(decoder: Decoder): GetBazarRegionsResponse {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        var index: Int
        var message_: String? = null
        var persianMessage_: String? = null
        var status_: Int? = null
        var regions_: List<RegionResponse>? = null
        var mask0 = 0

        loop@ while (flag) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    message_ = dec.decodeStringElement(descriptor, index)
                    mask0 = mask0 or 0x1
                }
                1 -> {
                    persianMessage_ = dec.decodeStringElement(descriptor, index)
                    mask0 = mask0 or 0x2
                }
                2 -> {
                    status_ = dec.decodeIntElement(descriptor, index)
                    mask0 = mask0 or 0x4
                }
                // Passes the list decoded so far (null the first time) as previousValue, so a
                // repeated regions key hands the decoder the earlier list.
                3 -> {
                    regions_ =
                        dec.decodeSerializableElement(descriptor, index, GetBazarRegionsResponse.childSerializers[3]!!, regions_)
                    mask0 = mask0 or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The bits 0x1 to 0x8 stand for the four elements; a reply without regions leaves mask0 at
        // 0x7, and 0x7 and 0xf gives 7 rather than 15, so the missing field is reported before any
        // !! runs.
        dec.endStructure(descriptor)
        // all four fields are required
        if ((mask0 and 0xf) != 0xf) throwMissingFieldException(mask0, 0xf, descriptor)
        return GetBazarRegionsResponse(
            message = message_!!,
            persianMessage = persianMessage_!!,
            status = status_!!,
            regions = regions_!!
        )
    }

    override fun serialize(encoder: Encoder, value: GetBazarRegionsResponse) {
        // Looked up once per call and used for element 3; an empty regions list is still written
        // as an element.
        val localSerializer0: KSerializer<List<RegionResponse>> = GetBazarRegionsResponse.childSerializers[3]!!
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.message)
        output.encodeStringElement(desc, 1, value.persianMessage)
        output.encodeIntElement(desc, 2, value.status)
        output.encodeSerializableElement(desc, 3, localSerializer0, value.regions)
        output.endStructure(desc)
    }

    /**
     * Returns one serializer per element in descriptor order, reusing the companion's list
     * serializer at index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val localSerializer0: KSerializer<List<RegionResponse>> = GetBazarRegionsResponse.childSerializers[3]!!
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            localSerializer0
        )
    }
}
