/*
 * Effect value pairing an order with a flag that marks the sender side.
 */
package app.contacts

import app.order3.OrderListResult

data class SaveContact(val order: OrderListResult, val isSender: Boolean) : ViewEffect
