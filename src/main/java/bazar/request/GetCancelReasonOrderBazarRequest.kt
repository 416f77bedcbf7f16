/*
 * Serializable request whose only content is the token string.
 */
package bazar.request

import kotlinx.serialization.Serializable

@Serializable
data class GetCancelReasonOrderBazarRequest(
    val token: String
)
