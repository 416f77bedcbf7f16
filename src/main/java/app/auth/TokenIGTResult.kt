/*
 * Wraps a single access token string as an immutable value with equality.
 */
package app.auth

data class TokenIGTResult(
        val accessToken: String
    )
