package app.token

/** The token a login gives (its response). */
data class SessionToken(val response: String)
