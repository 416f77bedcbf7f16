/*
 * Holds a single token string, encoded by GetCancelOrderReasonsRequestSerializer.
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable(with = GetCancelOrderReasonsRequestSerializer::class)
data class GetCancelOrderReasonsRequest(
    val token: String
)
