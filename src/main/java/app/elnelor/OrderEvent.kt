package app.elnelor

import contract.UiEvent

// The credit page's events (CreditViewModel.onEvent), written from the view model and its page.

sealed class OrderEvent : UiEvent

/** Loads the credit's payment list (the first tab). */
data object OrderEventAddDescription : OrderEvent()

/** Sends the return-cash request with the description entered. */
data object OrderEventRetry : OrderEvent()

/** Asks the bank link for the amount entered. */
data object OrderEventSubmitAmount : OrderEvent()

/** Loads the account's return-cash requests (the second tab). */
data object OrderEventNext : OrderEvent()

/** A tab is chosen: 0 the credit, any other the return-cash requests. */
data class OrderEventSelect(val index: Int) : OrderEvent()
