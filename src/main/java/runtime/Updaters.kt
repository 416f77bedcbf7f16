/*
 * Updates a node only for a new value.
 */
package runtime

import androidx.compose.runtime.Composer

/** Updater.set of the Compose runtime, on the composer that builds the node. */
object Updaters {
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        // While inserting the block always runs; later only when the value is unequal to the
        // remembered one.
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
