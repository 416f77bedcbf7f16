/*
 * OrderResult holding an error message plus the OrderCancelAction it came from.
 */
package app.actions

data class ErrorPage(val message: String, val event: OrderCancelAction) : OrderResult()
