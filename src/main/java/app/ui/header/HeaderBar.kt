/*
 * Draws a back button that calls onBack by running a composable lambda directly on the composer it
 * is given.
 */
package app.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import buttons.BackButton

/** The sign-in card's back button (buttons.BackButton) in its compiled form. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun HeaderBar(onBack: () -> Unit, composer: Composer, changed: Int) {
    val c: @Composable () -> Unit = { BackButton(onBack) }
    (c as (Composer, Int) -> Unit)(composer, 0)
}
