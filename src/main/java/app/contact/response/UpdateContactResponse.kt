/*
 * Serializable reply to a contact update, shaped like the insert reply: nullable contact, two
 * messages and a status.
 */
package app.contact.response

import apimodel.BaseResponse as ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.contact.response.UpdateContactResponse")
data class UpdateContactResponse(
    val contact: ContactResponse?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : ApiResponse() {
    /**
     * Returns the same value as status.
     */
    fun statusCode(): Int = status
}
