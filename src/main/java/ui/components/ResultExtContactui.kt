/*
 * Splits a Result into two callbacks; a failure with no message falls back to the exception's
 * toString.
 */
package ui.components

/** Hands a call's outcome to the view model's callbacks: the reply to onSuccess, the failure's message to onFailure. */
fun <T> Result<T>.handle(store: StateStore, onSuccess: (T) -> Unit, onFailure: (String) -> Unit) {
    fold({ onSuccess(it) }, { onFailure(it.message ?: it.toString()) })
}
