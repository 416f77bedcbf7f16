/*
 * Wraps a mutable reflective property so it can be read by name, read as non-null, or filled in
 * only when empty.
 */
package app.format

import app.format.parser.ValueSelector
import kotlin.reflect.KMutableProperty1

class PropertyAccessor(
    private val property: KMutableProperty1<Any, Any?>
) : ValueSelector {
    fun getPropertyName(): String {
        return property.name
    }

    fun getterNotNull(target: Any): Any {
        return property.get(target) ?: error("Field ${getPropertyName()} is not set")
    }

    /**
     * Returns null when the target ends up holding candidate, either just set or already equal.
     * Otherwise it returns the differing current value and leaves it unchanged.
     */
    override fun setIfAbsent(target: Any, candidate: Any?): Any? {
        val current = property.get(target)
        return when (current) {
            null -> {
                property.set(target, candidate)
                null
            }
            candidate -> null
            else -> current
        }
    }
}
