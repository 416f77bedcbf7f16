/*
 * Leaf of the survey tree: one answer option, tied to its question by questionId and a copied
 * questionTitle, plus audit fields.
 */
package app.survey

data class QuestionOptionResult(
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
    val questionId: Int,
    val questionTitle: String,
    val title: String
)
