/*
 * Wraps a contact list reply: a count string, a nullable list of ContactResponse, two messages and
 * the inherited status. As a data class it gets generated equals and hashCode, which compare the
 * lists element by element through ContactResponse.equals.
 */
package app.contact.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetContactResponse(
    val count: String?,
    val contacts: ArrayList<ContactResponse>?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {

    /**
     * A null count or null list prints as null. Each listed contact prints through its own
     * toString.
     */
    override fun toString(): String {
        return "GetContactResponse(" +
                "count=$count, " +
                "contacts=$contacts, " +
                "message=$message, " +
                "persianMessage=$persianMessage, " +
                "status=$status" +
                ")"
    }
}
