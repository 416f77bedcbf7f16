/*
 * Holds pl, pn, a filter and a token. Missing pl and pn decode as 10 and "1".
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable(with = OngoingOrderListRequestSerializer::class)
data class OngoingOrderListRequest(
    val pl: Int,
    val pn: String,
    val filter: FilterOrderListRequest,
    val token: String
)
