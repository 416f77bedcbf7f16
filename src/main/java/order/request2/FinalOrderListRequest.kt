/*
 * Combines a FilterOrderListRequest with the paging values pl and pn and a token, and is encoded
 * by FinalOrderListRequestSerializer.
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable(with = FinalOrderListRequestSerializer::class)
data class FinalOrderListRequest(
    val pl: Int,
    val pn: String,
    val filter: FilterOrderListRequest,
    val token: String
) {
    // pl defaults to 10
    constructor(pn: String, filter: FilterOrderListRequest, token: String) : this(10, pn, filter, token)
}
