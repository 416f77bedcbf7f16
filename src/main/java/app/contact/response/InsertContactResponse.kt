/*
 * Serializable reply to a contact insert: a nullable contact, two message strings and a status
 * code.
 */
package app.contact.response

import apimodel.BaseResponse as ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name apart from this Kotlin package.
 */
@Serializable
@SerialName("ir.bravifen.melmevik.data.model.contact.response.InsertContactResponse")
data class InsertContactResponse(
    val contact: ContactResponse?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : ApiResponse() {
    fun statusCode(): Int = status
}
