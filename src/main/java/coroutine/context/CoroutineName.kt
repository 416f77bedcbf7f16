/*
 * Tags a coroutine context with a name.
 */
package coroutine.context

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class CoroutineName(
    val name: String
) : AbstractCoroutineContextElement(Key) {
    /**
     * The companion is the key, so context[CoroutineName] retrieves this element.
     */
    companion object Key : CoroutineContext.Key<CoroutineName>

    override fun toString(): String = "CoroutineName($name)"
}
