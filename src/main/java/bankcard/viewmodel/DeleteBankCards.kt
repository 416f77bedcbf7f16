/*
 * A BankCardAction that carries a single card id as a String.
 */
package bankcard.viewmodel

data class DeleteBankCards(
    val idCard: String
) : BankCardAction()
