/*
 * Holds a bank card number with its bank id, both as strings.
 */
package bankcard.input

data class InsertBankCardsInputData(
	val bankCardNumber: String,
	val bankId: String
)
