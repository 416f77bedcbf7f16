/*
 * Draws HorizontalSpacer(size) for code that passes a Composer by hand, by casting a composable
 * lambda to its composer-taking form.
 */
package app.ui.spacing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.widgets.HorizontalSpacer

/** An empty space of [size] dp (app.widgets.HorizontalSpacer) in its compiled form. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AppSpacer(size: Int, composer: Composer, changed: Int, default: Int) {
    // The changed and default arguments are not used, and 0 is passed on instead.
    val c: @Composable () -> Unit = { HorizontalSpacer(size) }
    (c as (Composer, Int) -> Unit)(composer, 0)
}
