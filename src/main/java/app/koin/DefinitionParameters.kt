package app.koin

import kotlin.reflect.KClass

class DefinitionParameters {

    @PublishedApi internal val values: List<Any?> = mutableListOf<Any>()

    @PublishedApi internal var index: Int = 0

    /**
     * Returns the value at the current index if it is an instance of [clazz] and advances the index,
     * otherwise the first value of that type.
     */
    fun nextMatching(clazz: KClass<*>) : Any? {
        // Returning here keeps values[index] from being read on an empty list.
        if (values.isEmpty())
            return null
        // If the value at index has another type, index does not move. For example, with [a
        // String, an Int] at index 0, asking for Int returns the Int and index stays at 0.
        val current = values[index].takeIf { clazz.isInstance(it) }
        val result = current ?: values.firstOrNull { clazz.isInstance(it) }
        // index never passes lastIndex, so once it reaches the end the last value keeps being
        // returned.
        if (current != null && index < values.lastIndex)
            index++
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefinitionParameters) return false
        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int = values.hashCode() * 31

    override fun toString(): String = "DefinitionParameters" + values.toList()
}
