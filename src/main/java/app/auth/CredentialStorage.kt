package app.auth

import app.prefs.PrefsStore

/** Where the login is kept: the app's preferences. */
typealias CredentialStorage = PrefsStore
