// Shared pieces the shrinker lifted out of composables and string builders, under the holder name
// their callers import; each hands on to the piece the tree already has.
package app.transition

import androidx.compose.runtime.Composer
import app.text.ToStringHelper

object BuilderUtils {
    /** The composite key hash part of a node's Updater.set (m2.j_2.s). */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
        m2.j_2.s(hash, composer, value, block)

    /** first + second + third. */
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = ToStringHelper.concat(first, second, third)
}
