/*
 * Serializable order id, reason id and token; as a plain class, not a data class, its equality is
 * by identity.
 */
package bazar.request

import kotlinx.serialization.Serializable

@Serializable
class CancelReasonOrderBazarRequest(
    val orderId: String,
    val reasonId: String,
    val token: String
)
