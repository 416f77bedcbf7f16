// Compose's Composer under the name the sign-in cards import, with the members they call.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/**
 * An alias, not a wrapper, so any Composer passes wherever ComposeContext is expected.
 */
typealias ComposeContext = Composer

/**
 * True when the current group may be skipped because its inputs are unchanged.
 */
fun Composer.isSkipping(): Boolean = skipping

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.Empty: what rememberedValue() returns for a slot not yet filled. */
object EmptyMarkers {
    val EMPTY: Any = Composer.Empty
}
