/*
 * Screen effect that carries an error message and its event to display.
 */
package app.contact

internal data class ErrorPage(val message: String, val event: ErrorEvent) : ScreenEffect()
