/*
 * A verification event that carries a password-reset result and bases its equality, hash and text
 * form only on that result.
 */
package app.login

import app.forgetpassword.model2.ForgetPasswordVerificationResetResult

class CheckVerificationCode(
    val response: ForgetPasswordVerificationResetResult
) : VerificationEvent() {


    /**
     * A subclass of CheckVerificationCode with an equal response also compares equal, because the
     * check uses `is` rather than an exact class match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckVerificationCode) return false

        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        return response.hashCode()
    }

    override fun toString(): String {
        return "CheckVerificationCode(response=$response)"
    }


}
