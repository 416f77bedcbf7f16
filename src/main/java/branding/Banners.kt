/*
 * Forwards the logo call unchanged to LaunchIllustration, keeping the modifier, composer and
 * changed bits as given.
 */
package branding

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.launch.LaunchIllustration

/** The app's logo above a sign-in card (LaunchHeader) in its compiled form. */
object Banners {
    fun banner(modifier: Modifier?, composer: Composer, changed: Int) = LaunchIllustration.drawIllustration(modifier, composer, changed)
}
