/*
 * If SessionHolder.settings is null, the safe call skips it and nothing happens.
 */
package screen

import app.session.SessionHolder

/** Hides the soft keyboard through the session's controller (MapController.hideKeyboard). */
fun hideKeyboard() {
    SessionHolder.settings?.hideKeyboard()
}
