package app.serial2

import Wb.KSerializer
import Wb.Serializable
import ac.ArrayListSerializer

@Serializable
data class QuestionResponse(
    val creationDate: String,
    val creationTime: String,
    val creator: String,
    val creatorId: Int,
    val id: Int,
    val isActive: Boolean,
    val modificationDate: String,
    val modificationTime: String,
    val modifier: String,
    val modifierId: Int,
    val questionOptions: List<QuestionOptionResponse>,
    val questionTypeId: Int,
    val questionTypeTitle: String,
    val surveyId: Int,
    val surveyTitle: String,
    val title: String
) {
    companion object {
        // Element serializers by field index; only questionOptions needs its own.
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null, null, null, null, null,
            ArrayListSerializer(QuestionOptionResponseSerializer),
            null, null, null, null, null
        )
    }
}
