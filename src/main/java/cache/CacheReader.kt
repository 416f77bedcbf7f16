package cache

import android.text.TextUtils
import c2.d0_2
import com.google.android.gms.internal.measurement.N0_2
import com.google.android.gms.internal.measurement.v_2
import java.util.LinkedHashMap

/**
 * LRU cache of [v_2] items keyed by name, holding up to 20 entries. Items that
 * are not cached yet are resolved through [cache].
 *
 * @param[cache] store that owns the entries and the result cache.
 */
class CacheReader(
    val cache: CacheStore
) : d0_2<String, v_2>(20) {
    /**
     * Builds the item for a key that is not cached yet. The store's entry for
     * the key is processed first, then the matching item is taken from a copy
     * of the store's result cache.
     *
     * @param[key] key of item that caller wants.
     *
     * @return the item, or null when the store has no usable entry for the key.
     */
    override fun c(key: String): v_2? {
        c3.y_2.e(key)
        val store = cache
        // The store's state is checked before any of its entries are read.
        store.checkState()
        c3.y_2.e(key)
        // An empty key never reaches the store and falls through to return null.
        if (!TextUtils.isEmpty(key)) {
            val entry: N0_2? = store.entries[key]
            // Entries whose n() is zero count as unusable, so the method returns null for them.
            if (entry != null && entry.n() != 0) {
                // The map is read again here, so an entry removed since the first lookup goes to
                // onMissingEntry.
                if (store.entries.containsKey(key) && store.entries[key] != null) {
                    store.onEntry(key, store.entries[key]!!)
                } else {
                    store.onMissingEntry(key)
                }
                val resultCache = store.resultCache
                val map: LinkedHashMap<Any?, Any?>
                // Copy the result cache's contents while holding its lock.
                synchronized(resultCache.g) {
                    // The result cache is copied under its lock so the lookup below runs on a
                    // snapshot.
                    val entries = resultCache.f.a.entries
                    map = LinkedHashMap(entries.size)
                    for ((entryKey, entryValue) in resultCache.f.a.entries) {
                        map[entryKey] = entryValue
                    }
                }
                // The result is null when the copied result cache has no item under this key.
                return map[key] as v_2?
            }
        }
        return null
    }
}
