/*
 * Passes the back action and the Composer arguments straight to HeaderBar and adds nothing of its
 * own.
 */
package toolbar

import androidx.compose.runtime.Composer
import app.ui.header.HeaderBar

/** The sign-in card's back button in its compiled form (app.ui.header.HeaderBar). */
object BackButtons {
    fun backButton(onBack: () -> Unit, composer: Composer, changed: Int) = HeaderBar(onBack, composer, changed)
}
