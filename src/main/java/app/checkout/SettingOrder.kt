/*
 * Holds one OrderListResult as a FlowSourceBase subtype.
 */
package app.checkout

import app.order3.OrderListResult

data class SettingOrder(
    val order : OrderListResult

) : FlowSourceBase()
