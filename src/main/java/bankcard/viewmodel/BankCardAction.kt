package bankcard.viewmodel

import bankcard.input.InsertBankCardsInputData
import contract.UiEvent

/**
 * The bank information page's events (OrderScreen kind 3), written from their senders: the page's
 * load, the bank picked, a card's insert, delete and set as main, and OrderEffect, the cards'
 * reload that the reducer sends after an insert or a delete.
 */
sealed class BankCardAction : UiEvent {
    /** The page's first load: the banks and the account's cards. */
    object Load : BankCardAction()

    /** The card entered in the form, with the picked bank. */
    data class InsertBankCards(val input: InsertBankCardsInputData) : BankCardAction()
}

/** Reloads the account's cards. */
object OrderEffect : BankCardAction()
