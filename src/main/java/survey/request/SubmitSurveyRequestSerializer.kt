/*
 * Encodes and decodes SubmitSurveyRequest as a structure of six required elements. Index 0 is
 * mobileNumber, followed by fullName, surveyId, contractNo, remark and questionOptionIds. The
 * descriptor, deserialize, serialize and childSerializers all depend on this same numbering, so
 * moving an element in one place needs the same change in the other three. Decoding fills nullable
 * locals in whatever order the decoder yields elements, then throws MissingFieldException naming
 * every absent element. The list element uses the serializer stored at
 * SubmitSurveyRequest.fieldSerializers[5].
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package survey.request

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SubmitSurveyRequestSerializer : GeneratedSerializer<SubmitSurveyRequest> {

    /**
     * No element is optional, so every one must appear in the input, and serialize always writes
     * all six.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.nps.request.SubmitSurveyRequest", this, 6).apply {
        addElement("mobileNumber", isOptional = false)
        addElement("fullName", isOptional = false)
        addElement("surveyId", isOptional = false)
        addElement("contractNo", isOptional = false)
        addElement("remark", isOptional = false)
        addElement("questionOptionIds", isOptional = false)
    }

    /**
     * Elements may arrive in any order; each index writes only its own local variable.
     */
    override fun deserialize(decoder: Decoder): SubmitSurveyRequest {
        return decoder.decodeStructure(descriptor) {
            var mobileNumber: String? = null
            var fullName: String? = null
            var surveyId: Int? = null
            var contractNo: String? = null
            var remark: String? = null
            var questionOptionIds: List<Int>? = null

            var shouldDecode = true
            while (shouldDecode) {

                // -1 ends the loop, and an index above 5 throws UnknownFieldException.
                when (val child = decodeElementIndex(descriptor)) {
                    0 -> mobileNumber = decodeStringElement(descriptor, 0)
                    1 -> fullName = decodeStringElement(descriptor, 1)
                    2 -> surveyId = decodeIntElement(descriptor, 2)
                    3 -> contractNo = decodeStringElement(descriptor, 3)
                    4 -> remark = decodeStringElement(descriptor, 4)
                    // The unchecked cast depends on slot 5 holding a List<Int> serializer. The
                    // value decoded so far, null on first sight, is passed as the previous value.
                    5 -> questionOptionIds = decodeSerializableElement(descriptor, 5, SubmitSurveyRequest.fieldSerializers[5] as KSerializer<List<Int>>, questionOptionIds)
                    -1 -> shouldDecode = false
                    else -> throw UnknownFieldException(child)
                }

            }

            // every field is required
            val values = listOf(mobileNumber, fullName, surveyId, contractNo, remark, questionOptionIds)
            // The check fails if any element is absent.
            if (null in values) {
                // Positions in values match descriptor indices, so names resolve correctly. For
                // example, if surveyId and remark are absent, the list is surveyId, remark.
                val missingFields = values.indices.filter { values[it] == null }.map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }

            // The !! operators cannot throw here, because the null check above has already passed.
            return@decodeStructure SubmitSurveyRequest(
                    mobileNumber = mobileNumber!!,
                    fullName = fullName!!,
                    surveyId = surveyId!!,
                    contractNo = contractNo!!,
                    remark = remark!!,
                    questionOptionIds = questionOptionIds!!
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SubmitSurveyRequest) {
        return encoder.encodeStructure(descriptor) {
            // Elements are written in index order, with no skipping of defaults.
            encodeStringElement(descriptor, 0, value.mobileNumber)
            encodeStringElement(descriptor, 1, value.fullName)
            encodeIntElement(descriptor, 2, value.surveyId)
            encodeStringElement(descriptor, 3, value.contractNo)
            encodeStringElement(descriptor, 4, value.remark)
            encodeSerializableElement(descriptor, 5, SubmitSurveyRequest.fieldSerializers[5] as KSerializer<List<Int>>, value.questionOptionIds)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! throws NullPointerException if slot 5 of fieldSerializers were ever left null.
        return arrayOf(String.serializer(), String.serializer(), Int.serializer(), String.serializer(), String.serializer(), SubmitSurveyRequest.fieldSerializers[5]!!)
    }
}
