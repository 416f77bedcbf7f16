/*
 * Middle level of the survey tree: a question pointing up to its survey by surveyId and
 * surveyTitle, and down to its options list.
 */
package app.survey

/**
 * The question kind is kept as both a type id and its title.
 */
data class QuestionResult(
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
    val questionOptions: ArrayList<QuestionOptionResult>,
    val questionTypeId: Int,
    val questionTypeTitle: String,
    val surveyId: Int,
    val surveyTitle: String,
    val title: String
)
