/*
 * Holds only the bank URL from an online payment.
 */
package app.order2

data class PayOrderOnlineResult(
    val bankUrl: String
)
