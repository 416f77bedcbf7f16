/*
 * Bank card entry in a card list; its id fulfils Identifiable.
 */
package bank

import app.model.Identifiable

data class GetBankCardsResult(val bank: BankResult, val bankCardNumber: String, override val id: String, val isMain: String): Identifiable
