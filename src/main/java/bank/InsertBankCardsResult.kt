/*
 * Carries the same card fields as the list entry but is not Identifiable.
 */
package bank

data class InsertBankCardsResult(val bank: BankResult, val bankCardNumber: String, val id: String, val isMain: String)
