/*
 * Serializable response that carries an English and a Persian message, a status that overrides the
 * BaseResponse one, and an optional card record. Equality, hashing and the text form are written
 * by hand over all four properties, so two responses match only when every field matches.
 */
package app.bank.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
class InsertBankCardsResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val accountBankCard: AccountBankCardsResponse?
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsertBankCardsResponse) return false

        if (message != other.message) return false
        if (persianMessage != other.persianMessage) return false
        if (status != other.status) return false
        if (accountBankCard != other.accountBankCard) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + persianMessage.hashCode()
        result = 31 * result + status.hashCode()
        // A null card adds 0 to the hash. This keeps hashCode consistent with equals, which treats
        // two null cards as equal.
        result = 31 * result + (accountBankCard?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InsertBankCardsResponse(" +
                "message=" + message +
                ", persianMessage=" + persianMessage +
                ", status=" + status +
                ", accountBankCard=" + accountBankCard +
                ')'
    }


}
