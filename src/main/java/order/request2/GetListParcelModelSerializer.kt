/*
 * Custom KSerializer for GetListParcelModel in which filter, pn and token are required and only pl
 * is optional, with a fallback of 10. Unlike FinalOrderListRequestSerializer, pn has no default
 * here, and filter comes first at index 0. serialize skips pl when it is 10 unless the format
 * encodes defaults. deserialize tracks the indices it sees in a bit mask and throws when any
 * required one is missing.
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
 * Serializer for [GetListParcelModel] with default values only for pl.
 */
object GetListParcelModelSerializer : KSerializer<GetListParcelModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.request.GetListParcelModel") {
        element<FilterListParcelModel>("filter")
        element<Int>("pl", isOptional = true)
        element<String>("pn")
        element<String>("token")
    }

    override fun serialize(encoder: Encoder, value: GetListParcelModel) {
        encoder.encodeStructure(descriptor) {
            // filter goes through the default serializer that @Serializable provides for
            // FilterListParcelModel, so none of this file's mask rules apply inside it.
            encodeSerializableElement(descriptor, 0, FilterListParcelModel.serializer(), value.filter)
            // Example: pl 20 is always written, while pl 10 is written only when encode-defaults
            // is on. Decoding fills in 10 when pl is absent.
            if (shouldEncodeElementDefault(descriptor, 1) || value.pl != 10) {
                encodeIntElement(descriptor, 1, value.pl)
            }
            // pn is required, so it is written unconditionally, with no comparison against a
            // default.
            encodeStringElement(descriptor, 2, value.pn)
            encodeStringElement(descriptor, 3, value.token)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): GetListParcelModel {
        return decoder.decodeStructure(descriptor) {
            // Bit 1 marks filter, 2 marks pl, 4 marks pn and 8 marks token. 13 (1 + 4 + 8) is the
            // set that must all be present.
            var bitMask = 0
            var filter: FilterListParcelModel? = null
            var pl = 10
            var pn = ""
            var token = ""

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        filter = decodeSerializableElement(descriptor, 0, FilterListParcelModel.serializer(), filter)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        pl = decodeIntElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        pn = decodeStringElement(descriptor, 2)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        token = decodeStringElement(descriptor, 3)
                        bitMask = bitMask or 8
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
            // filter, pn and token are required
            if ((bitMask and 13) != 13) {
                // Example: input with filter and token but no pn gives mask 9. 9 and 13 is 9, not
                // 13, so this throws and reports pn as missing.
                throwMissingFieldException(bitMask, 13, descriptor)
            }

            // filter!! holds because bit 1 passed the mask check above.
            GetListParcelModel(
                filter = filter!!,
                pl = pl,
                pn = pn,
                token = token
            )
        }
    }
}
