/*
 * Forwards a hash, a composer, a value and a block unchanged to m2.j_2.s, and returns its result.
 */
package helpers

import androidx.compose.runtime.Composer

/** The composite key hash part of a node's Updater.set (m2.j_2.s). */
object KeyHashes {
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) = m2.j_2.s(hash, composer, value, block)
}
