/*
 * View effect that carries an error message together with the OrderScreenEvent tied to it.
 */
package app.feature.contacts

data class ErrorPage(val message: String, val event: OrderScreenEvent) : ViewEffect()
