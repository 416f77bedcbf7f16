/*
 * A hand-written kotlinx.serialization serializer for GetSurveyRequest, which has one optional Int
 * element named code. On decoding, elements are read until the decoder signals the end, and an
 * absent code becomes OPERATION_CODE. On encoding, code is left out when it equals OPERATION_CODE,
 * unless the format requires defaults. For example, encoding code 170010 writes an empty
 * structure, and decoding that structure yields 170010 again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package survey.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GetSurveyRequestSerializer : GeneratedSerializer<GetSurveyRequest> {
    private const val OPERATION_CODE = 170010
    /**
     * The single element is marked optional so that input without code is accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.nps.request.GetSurveyRequest", this, 1).apply {
        addElement("code", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): GetSurveyRequest {
        return decoder.decodeStructure(descriptor) {
            var code: Int? = null

            var shouldDecode = true
            while (shouldDecode) {

                // -1 is the decoder's end-of-structure signal, and any index other than 0 throws
                // UnknownFieldException.
                when (val child = decodeElementIndex(descriptor)) {
                    0 -> code = decodeIntElement(descriptor, 0)
                    -1 -> shouldDecode = false
                    else -> throw UnknownFieldException(child)
                }

            }

            return@decodeStructure GetSurveyRequest(
                    code = code ?: OPERATION_CODE
            )
        }
    }

    override fun serialize(encoder: Encoder, value: GetSurveyRequest) {
        return encoder.encodeStructure(descriptor) {
            // the default code is left out unless defaults have to be written
            if (!shouldEncodeElementDefault(descriptor, 0) && value.code == OPERATION_CODE){

            } else {
                // Any other value, such as 5, is always written.
                encodeIntElement(descriptor, 0, value.code)
            }
        }
    }

    /**
     * Element serializers are listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer())
    }
}
