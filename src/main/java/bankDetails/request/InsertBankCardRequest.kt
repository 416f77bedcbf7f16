/*
 * Serializable pairing of a card number string with a Bank value, nested inside
 * InsertBankCardsRequest.
 */
package bankDetails.request

import kotlinx.serialization.Serializable

@Serializable
data class InsertBankCardRequest(
    val bankCardNumber: String,
    val bank: Bank
) {
    companion object
}
