/*
 * Serializable request body with password and username strings.
 */
package app.version

import kotlinx.serialization.Serializable

@Serializable
data class TokenRequest(
    val password: String,
    val username: String
)
