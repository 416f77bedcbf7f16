/*
 * Exposes the marker showing that a remembered slot is still unfilled.
 */
package runtime

import androidx.compose.runtime.Composer

/** Composer.Empty: what rememberedValue() returns for a slot not yet filled. */
object ComposerDefaults {
    val EMPTY: Any = Composer.Empty
}
