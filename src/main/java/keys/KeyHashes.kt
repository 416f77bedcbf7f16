/*
 * Records a layout node's composite key hash in the composer's current slot, then queues the
 * setter to run on the node with keyHash.
 */
package keys

import androidx.compose.runtime.Composer

/** The out-of-line part of Layout's compositeKeyHash update: remembers the hash and applies it to the node. */
object KeyHashes {
    fun <T> applyCompositeKeyHash(value: Int, composer: Composer, keyHash: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(keyHash, block)
    }
}
