/*
 * Effects the bank-card view model emits for StateReducer: loading, loaded cards, loaded banks and
 * a deletion. The lists are untyped, so whatever reads them casts their items.
 */
package bankcard.viewmodel

import contract.UiEffect

/** The bank information page's effects, handled by StateReducer. */
sealed class BankCardEffect : UiEffect

/** A call's reply is awaited: nothing changes. */
object Idle : BankCardEffect()

object ShowLoading : BankCardEffect()

/** The account's cards (GetBankCardsResult each). */
data class BankCardsLoaded(val bankCards: List<Any>) : BankCardEffect()

/** The banks a card can be added for (BankResult each). */
data class ViewEffect(val banks: List<Any>) : BankCardEffect()

/** A card was deleted. */
object DeleteSucceeded : BankCardEffect()
