/*
 * Wraps an optional order item with a required persianMessage, so a result can carry a message
 * without an order.
 */
package app.order2

data class InsertOrderResult(
    val order: InsertOrderResultItem?,
    val persianMessage: String
)
