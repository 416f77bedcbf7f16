/*
 * Error-page payload: message text plus the event that triggered it.
 */
package app.ui.error

data class ErrorScreenMessageModel(val message: String, val event: Any?)
