/*
 * Token with its expiry, given as a date string and a minutes string.
 */
package app.data.launch

import kotlinx.serialization.Serializable

@Serializable(with = TokenResponseSerializer::class)
data class TokenResponse constructor(
    val expirationDate: kotlin.String,
    val expirationMinutes: kotlin.String,
    val token: kotlin.String,
)
