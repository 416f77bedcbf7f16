/*
 * Carries the reply to a contact deletion: two message strings plus the status that overrides the
 * member declared in BaseResponse. Equality, hashing and toString are hand-written over these
 * three properties.
 */
package app.contact.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/**
 * All three properties are non-null and have no defaults, so under default Json settings each must
 * appear in the input.
 */
@Serializable
class DeleteContactResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteContactResponse) return false
        if (message != other.message) return false
        if (persianMessage != other.persianMessage) return false
        if (status != other.status) return false
        return true
    }

    /**
     * Folds the three fields with the 31 multiplier. An Int's hash is its own value, so status
     * adds directly.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + persianMessage.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeleteContactResponse(" +
                "message=$message, " +
                "persianMessage=$persianMessage, " +
                "status=$status" +
                ")"
    }

}
