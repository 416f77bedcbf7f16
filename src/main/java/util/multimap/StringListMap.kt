/*
 * A read-only multimap from string keys to lists of strings, filled once from the given map. get
 * returns only the first value for a key. Equality and hashing combine the entry set with
 * isReadOnly.
 */
package util.multimap

import java.util.Collections
import functions.TwoArgCallback

/**
 *   Map of string keys to list of strings values.
 **/
abstract class StringListMap(values: Map<String, List<String>>) : StringMultimap {

    /**
     * Copies each list with map, so later changes to the caller's lists do not reach this map.
     */
    val map: Map<String, List<String>> = ValuesMap<List<String>>().apply {
        values.forEach {
            put(it.key, it.value.map { value -> value })
        }
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return Collections.unmodifiableSet(map.entries)
    }

    override fun forEach(callback: TwoArgCallback) {
        map.forEach { (key, value) -> callback.invoke(key, value) }
    }

    override val isReadOnly: Boolean = true

    /**
     * A key mapped to an empty list still counts as present.
     */
    override fun contains(key: String): Boolean = map[key] != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is StringMultimap) &&
                other.isReadOnly == isReadOnly &&
                entries() == other.entries()
    }

    /**
     * Returns null both for an unknown key and for a key whose list is empty.
     */
    override operator fun get(key: String): String? {
        return map[key]?.firstOrNull()
    }

    override fun hashCode(): Int {
        var result = entries().hashCode()
        result += 31 * 31 * isReadOnly.hashCode()
        return result
    }

    override fun isEmpty(): Boolean = map.isEmpty()
}
