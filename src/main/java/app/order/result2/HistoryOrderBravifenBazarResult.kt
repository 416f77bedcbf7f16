/*
 * Holds one history entry; isFirst and isLast are Strings, not booleans.
 */
package app.order.result2

data class HistoryOrderBravifenBazarResult(
        val date: String,
        val isFirst: String,
        val isLast: String,
        val orderState: String,
        val time: String
)
