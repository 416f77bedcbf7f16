/*
 * Wraps a function as a lifecycle Observer, passing each changed value straight to it.
 */
package app.webview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Forward [Observer] changes to a function.
 *
 * @param function change event function callback
 */
 internal class ObserverAdapter(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if(other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }

        // Equality rests on the wrapped function alone, so any Observer that is also a
        // FunctionAdapter with an equal delegate matches, and hashCode follows the same function.
        return function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()
}
