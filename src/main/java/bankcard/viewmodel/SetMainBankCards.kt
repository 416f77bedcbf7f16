/*
 * A BankCardAction that carries a single card id as a String.
 */
package bankcard.viewmodel

data class SetMainBankCards(
    val idCard: String
) : BankCardAction()
