/*
 * Serializable request body with grant_type, username and password strings.
 */
package app.version

import kotlinx.serialization.Serializable

@Serializable
data class TokenIGTRequest(
    val grant_type: String,
    val username: String,
    val password: String
)
