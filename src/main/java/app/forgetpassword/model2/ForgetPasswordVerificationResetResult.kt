/*
 * Serializable result that carries one token, with equality, hashing and the string form all based
 * only on that token.
 */
package app.forgetpassword.model2

import kotlinx.serialization.Serializable

@Serializable
class ForgetPasswordVerificationResetResult(
    val token: String
) {

    override fun toString(): String = "ForgetPasswordVerificationResetResult(token=$token)"

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgetPasswordVerificationResetResult) return false

        if (token != other.token) return false

        return true
    }
}
