/*
 * Serializable request whose only field is the token string.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable
data class GetLockerRequest(val token: String)
