/*
 * A request body with six required fields, encoded by SubmitSurveyRequestSerializer instead of a
 * plugin-generated serializer.
 */
package survey.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = SubmitSurveyRequestSerializer::class)
data class SubmitSurveyRequest(
        @SerialName("mobileNumber")
        val mobileNumber: String,

        @SerialName("fullName")
        val fullName: String,

        @SerialName("surveyId")
        val surveyId: Int,

        @SerialName("contractNo")
        val contractNo: String,

        @SerialName("remark")
        val remark: String,

        @SerialName("questionOptionIds")
        val questionOptionIds: List<Int>
) {
    companion object {
        /**
         * There is one slot per element index. Only index 5 is filled, because the serializer
         * encodes the other five with primitive string and int calls and reads only
         * fieldSerializers[5].
         */
        val fieldSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(6).also {
            it[5] = ListSerializer(Int.serializer())
        }
    }
}
