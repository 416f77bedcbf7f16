/*
 * Bridges a compiled-style call to material3 Card. It builds a composable that picks the modifier
 * and runs the content in the card's column scope, then invokes that composable with the caller's
 * composer.
 */
package cards

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 Card in its compiled form; bit 1 of [defaults] leaves the modifier at its default. */
object Cards {
    @Suppress("UNCHECKED_CAST")
    fun card(
        modifier: Modifier?, containerColor: Long, contentColor: Long, elevation: Float, border: Any?,
        pressedElevation: Float, focusedElevation: Float, hoveredElevation: Float, shape: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int
    ) {
        // The lambda is called in its compiled form (composer, changed) with changed 0, so the
        // composer treats no argument as known to be unchanged.
        val c: @Composable () -> Unit = {
            Card(if ((defaults and 1) != 0) Modifier else modifier ?: Modifier) {
                // The content is a composable lambda of the column scope (as Y.f.b remembers it).
                (content as androidx.compose.runtime.internal.ComposableLambda)(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
