/*
 * Models one survey question with its audit fields, question type, owning survey and option list.
 * It also keeps a table of element serializers, aligned by index, that QuestionResponseSerializer
 * reads both when encoding and when decoding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serial2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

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
    /**
     * The array must keep sixteen entries in the descriptor's element order. Both serializer
     * methods read index 10 directly and cast it to a list serializer, so shifting or dropping
     * entries breaks them.
     */
    companion object {
        // Element serializers by field index; only questionOptions needs its own.
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null, null, null, null, null,
            ArrayListSerializer(QuestionOptionResponse.serializer()),
            null, null, null, null, null
        )
    }
}
