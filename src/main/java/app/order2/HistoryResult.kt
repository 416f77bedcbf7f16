/*
 * Describes one history entry where date, time, state and the isFirst/isLast flags are required
 * strings, while id and username may be null.
 */
package app.order2

data class HistoryResult(
    val date: String,
    val id: String?,
    val isFirst: String,
    val isLast: String,
    val orderState: String,
    val time: String,
    val username: String?
)
