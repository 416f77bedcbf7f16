/*
 * Wraps a CallErrors value as a Resource, printed as Error(callErrors=...).
 */
package app.http.request

import app.errors.CallErrors

data class CallError constructor(val callErrors: CallErrors) : Resource() {
    override fun toString(): String = "Error(callErrors=$callErrors)"
}
