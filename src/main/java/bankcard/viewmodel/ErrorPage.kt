/*
 * An effect that StateReducer turns into an error screen holding message and event.
 */
package bankcard.viewmodel

data class ErrorPage(val message: String, val event: BankCardAction) : BankCardEffect()
