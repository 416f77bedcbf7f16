package auth

import kotlinx.serialization.Serializable

/**
 * Body holding only the session token.
 */
@Serializable
data class TokenPayload(
    val token: String
)
