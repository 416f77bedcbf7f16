/*
 * Holds a payment list reply: a count and its transaction records.
 */
package app.parcel

data class GetPaymentListResult(
    val count: String,
    val transactions: ArrayList<TransactionResult>
)
