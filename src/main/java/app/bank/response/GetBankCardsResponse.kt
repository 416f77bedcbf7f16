/*
 * Carries a card list result: two messages, an integer status and the cards, where getStatus only
 * returns status.
 */
package app.bank.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = GetBankCardsResponseSerializer::class)
data class GetBankCardsResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val accountBankCards: List<AccountBankCardsResponse>
) : BaseResponse() {
    
    val getStatus: Int
        get() = status
}
