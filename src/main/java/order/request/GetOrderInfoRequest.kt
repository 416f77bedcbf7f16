/*
 * Serializable request pairing a token with a nested OrderGetInfoRequest value.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable
data class GetOrderInfoRequest(
    val token: String,
    val order: OrderGetInfoRequest,
)
