/*
 * Spacing helpers for callers that hand over a Composer themselves: verticalGap and vertical draw
 * a Spacer of the given height, and gap passes every argument to AppSpacer.
 */
package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Gaps {
    /** An empty vertical space of [size] dp. */
    fun verticalGap(size: Int, composer: Composer, changed: Int, default: Int) {
        // The cast exposes the lambda's (Composer, Int) form so it runs in the caller's composer,
        // with 0 as its changed flags.
        val c: @Composable () -> Unit = { Spacer(Modifier.height(size.dp)) }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /** [verticalGap] under the name the registration form calls it by. */
    fun vertical(size: Int, composer: Composer, changed: Int, default: Int) = verticalGap(size, composer, changed, default)

    /** An empty space of [size] dp in a row (app.ui.spacing.AppSpacer). */
    fun gap(size: Int, composer: Composer, changed: Int, default: Int) = app.ui.spacing.AppSpacer(size, composer, changed, default)
}
