/*
 * Pairs a count, kept as a string, with a list of ReturnCashResult records.
 */
package app.returncash.model

data class GetAccountReturnCashsResult(
    val count: String,
    val returnCashs: ArrayList<ReturnCashResult>
)
