/*
 * Wraps one token string in a data class, giving value equality and copy.
 */
package app.auth

data class TokenResult(
    val token: String
)
