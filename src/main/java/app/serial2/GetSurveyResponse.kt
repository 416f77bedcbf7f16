/*
 * Models a survey returned by the server, decoded through kotlinx.serialization along with its
 * nested question list.
 */
package app.serial2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No constructor parameter has a default or is nullable, so decoding fails when any key is missing
 * or null.
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.nps.response.GetSurveyResponse")
public final data class GetSurveyResponse(
    public final val code: Int,
    public final val creationDate: String,
    public final val creationTime: String,
    public final val creator: String,
    public final val creatorId: Int,
    public final val hasShortLink: Boolean,
    public final val id: Int,
    public final val isActive: Boolean,
    public final val modificationDate: String,
    public final val modificationTime: String,
    public final val modifier: String,
    public final val modifierId: Int,
    public final val questions: List<QuestionResponse>,
    public final val shortLink: String,
    public final val title: String,
) {
    /**
     * The serialization plugin attaches serializer() to this companion.
     */
    public companion object
}
