/*
 * Models one selectable option of a survey question, decoded through kotlinx.serialization.
 */
package app.serial2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required and non-null; questionId and questionTitle repeat data about the owning
 * question.
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.nps.response.QuestionOptionResponse")
public final data class QuestionOptionResponse(
    public final val creationDate: String,
    public final val creationTime: String,
    public final val creator: String,
    public final val creatorId: Int,
    public final val id: Int,
    public final val isActive: Boolean,
    public final val modificationDate: String,
    public final val modificationTime: String,
    public final val modifier: String,
    public final val modifierId: Int,
    public final val questionId: Int,
    public final val questionTitle: String,
    public final val title: String,
) {
    /**
     * Gives the plugin-generated serializer() a named companion to live on.
     */
    public companion object
}
