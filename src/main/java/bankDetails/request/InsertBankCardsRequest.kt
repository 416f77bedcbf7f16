/*
 * Serializable request wrapping one InsertBankCardRequest together with a token string.
 */
package bankDetails.request

import kotlinx.serialization.Serializable

@Serializable
data class InsertBankCardsRequest(
    val accountBankCard: InsertBankCardRequest,
    val token: String
) {
    companion object
}
