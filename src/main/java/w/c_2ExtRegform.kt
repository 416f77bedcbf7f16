// Compose foundation's BoxWithConstraints under the shortened holder name the shrinker shares with
// Spacer (w.c_2).
package w

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * BoxWithConstraints(modifier, contentAlignment, content); bits 1 and 2 of defaults leave
 * contentAlignment at TopStart and propagateMinConstraints off (callers pass no flag for it).
 */
@Suppress("UNCHECKED_CAST")
fun c_2.a(modifier: Modifier, contentAlignment: Alignment?, content: Any, composer: Composer, changed: Int, defaults: Int) {
    // Only the 2 bit of defaults is read. When it is set, TopStart is used and contentAlignment
    // may be null; when it is clear, contentAlignment must be non-null or !! throws. For example,
    // defaults 3 gives TopStart and defaults 1 uses contentAlignment. propagateMinConstraints is
    // always false, and content must be a composable lambda with a BoxWithConstraintsScope
    // receiver.
    val c: @Composable () -> Unit = {
        BoxWithConstraints(
            modifier,
            if ((defaults and 2) != 0) Alignment.TopStart else contentAlignment!!,
            false,
            content as @Composable BoxWithConstraintsScope.() -> Unit,
        )
    }
    (c as (Composer, Int) -> Unit)(composer, 0)
}
