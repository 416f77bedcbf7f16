/*
 * Order effect carrying the last order-list filter data, possibly null.
 */
package app.citysearch.state

import app.order.filter.FilterOrderListData

data class SetttingLastFilter(val dto: FilterOrderListData?) : OrderEffect()
