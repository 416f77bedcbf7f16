/*
 * Effect that OrderReducer turns into an error screen holding message and event.
 */
package app.locker.order

data class ErrorPage(val message: String, val event: OrderEvent) : OrderEffect()
