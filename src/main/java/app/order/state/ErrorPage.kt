/*
 * An order effect pairing a message string with an OrderEvent.
 */
package app.order.state

data class ErrorPage(val message: String, val event: OrderEvent) : OrderEffect()
