/*
 * A failure holder whose message defaults to the raw value; subclasses may override it.
 */
package app.errors

/** Why a call failed; value is what the failure carries, message the text to show. */
open class CallErrors(val value: Any?) {
    open val message: Any? get() = value
}
