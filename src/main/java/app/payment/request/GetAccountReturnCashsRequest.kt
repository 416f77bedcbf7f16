/*
 * Serializable token with optional pn and pl, defaulting to "1" and 10000.
 */
package app.payment.request

import kotlinx.serialization.Serializable

@Serializable(with = GetAccountReturnCashsRequestSerializer::class)
data class GetAccountReturnCashsRequest(
    val token: String,
    val pn: String = "1",
    val pl: Int    = 10000,
)
