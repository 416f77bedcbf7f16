/*
 * Holds a count kept as text, plus an orders string that may be null.
 */
package app.model.result

data class GetCountOngoingOrdersResult(
    val count: String,
    val orders: String?
)
