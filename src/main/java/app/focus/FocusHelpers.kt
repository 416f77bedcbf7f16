/*
 * Does the work of remember { FocusRequester() } for code that drives the Composer by hand.
 */
package app.focus

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester

object FocusHelpers {
    /** remember { FocusRequester() } on an empty slot: makes the requester and stores it. */
    @JvmStatic
    fun createFocusRequester(composer: Composer): FocusRequester {
        val requester = FocusRequester()
        // Stores it in the current slot, so later compositions read it back instead of making
        // another.
        composer.updateRememberedValue(requester)
        return requester
    }
}
