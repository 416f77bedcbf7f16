/*
 * Wraps an AccountUpdateRequest together with a token; both are required.
 */
package profile.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileInfoRequest(
        val account: AccountUpdateRequest,
        val token : String,
)
