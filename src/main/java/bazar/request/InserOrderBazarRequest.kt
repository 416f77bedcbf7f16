/*
 * Serializable wrapper that sends a token together with one OrderBazarRequest.
 */
package bazar.request

import kotlinx.serialization.Serializable

@Serializable
data class InserOrderBazarRequest(
    val token: String,
    val order: OrderBazarRequest
)
