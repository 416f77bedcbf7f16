/*
 * A CallErrors carrying only a message, passed to the CallErrors constructor.
 */
package app.http.request

import app.errors.CallErrors

data class MessageError(override val message: String) : CallErrors(message)
