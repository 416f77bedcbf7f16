/*
 * Shares one app-wide preferences store; reading it before the activity assigns it throws
 * UninitializedPropertyAccessException.
 */
package app.config

import app.prefs.PrefsStore

/** The app's "APPLICATION" preferences, set by the activity before the theme first reads them. */
object AppPrefs {
    lateinit var settings: PrefsStore
}
