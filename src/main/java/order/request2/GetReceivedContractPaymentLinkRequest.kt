/*
 * Pairs the trackNumbe string with a token, and is encoded by
 * GetReceivedContractPaymentLinkRequestSerializer.
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable(with = GetReceivedContractPaymentLinkRequestSerializer::class)
data class GetReceivedContractPaymentLinkRequest(
    val trackNumbe: String,
    val token: String
)
