/*
 * Holds one card record: its nested bank plus card number, id and main flag, all kept as text.
 */
package app.bank.response

import kotlinx.serialization.Serializable

@Serializable(with = AccountBankCardsResponseSerializer::class)
data class AccountBankCardsResponse(
    val bank: BankResponse,
    val bankCardNumber: String,
    val id: String,
    val isMain: String
)
