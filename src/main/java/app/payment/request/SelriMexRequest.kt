/*
 * Serializable request of four required strings: amount, failure and success callback URLs, and
 * token.
 */
package app.payment.request

import kotlinx.serialization.Serializable

@Serializable(with = SelriMexRequestSerializer::class)
data class SelriMexRequest(
    val amount: String,
    val callBackUrlFailure: String,
    val callBackUrlSuccess: String,
    val token: String,
)
