/*
 * Holds the single required token string for a profile info request.
 */
package profile.request

import kotlinx.serialization.Serializable

@Serializable
data class ProfileInfoRequest(
        val token : String
)
