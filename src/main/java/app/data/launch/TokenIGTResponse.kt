/*
 * Single-field response holding an access token string, with a custom serializer.
 */
package app.data.launch

import kotlinx.serialization.Serializable

@Serializable(with = TokenIGTResponseSerializer::class)
data class TokenIGTResponse constructor(
    val access_token: kotlin.String,
)
