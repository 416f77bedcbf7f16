/*
 * Wraps a single payment link as a non-null string.
 */
package app.order3

data class GetReceivedContractPaymentLinkResult(
    val link: String
)
