/*
 * Serializable login reply that extends BaseResponse. It carries an optional token and tp, two
 * message texts and the status code. Equality and hashing compare all five fields, and two null
 * tokens or two null tps count as equal.
 */
package app.login.model

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
class LoginResponse(
    val token: String?,
    val tp: String?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {

    override fun toString(): String = "LoginResponse(token=$token, tp=$tp, message=$message, persianMessage=$persianMessage, status=$status)"

    override fun hashCode(): Int {
        // Folds the fields together with the usual 31 multiplier, and a null token or tp adds 0.
        // Because of this, objects that equals accepts always get the same hash.
        var result = token?.hashCode() ?: 0
        result = 31 * result + (tp?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + persianMessage.hashCode()
        result = 31 * result + status
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResponse) return false

        if (token != other.token) return false
        if (tp != other.tp) return false
        if (message != other.message) return false
        if (persianMessage != other.persianMessage) return false
        if (status != other.status) return false

        return true
    }
}
