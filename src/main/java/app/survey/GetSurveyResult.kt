/*
 * Holds one survey with creator and modifier audit fields and its nested questions, forming the
 * top of a survey, question and option tree.
 */
package app.survey

/**
 * Dates and times stay as separate unparsed strings, and questions is a mutable ArrayList.
 */
data class GetSurveyResult(
    val code: Int,
    val creationDate: String,
    val creationTime: String,
    val creator: String,
    val creatorId: Int,
    val hasShortLink: Boolean,
    val id: Int,
    val isActive: Boolean,
    val modificationDate: String,
    val modificationTime: String,
    val modifier: String,
    val modifierId: Int,
    val questions: ArrayList<QuestionResult>,
    val shortLink: String,
    val title: String
)
