/*
 * Runs LaunchHeader with the given modifier as a composable lambda, invoked directly on the
 * composer it is given.
 */
package app.ui.launch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's logo above a sign-in card (LaunchHeader) in its compiled form. */
object LaunchIllustration {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun drawIllustration(modifier: Modifier?, composer: Composer, changed: Int) {
        val c: @Composable () -> Unit = { LaunchHeader(modifier) }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
