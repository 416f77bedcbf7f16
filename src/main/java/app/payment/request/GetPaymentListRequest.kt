/*
 * Serializable paging request with required pn and token, pl defaulting to 10 and searchText1 to
 * empty.
 */
package app.payment.request

import kotlinx.serialization.Serializable

@Serializable(with = GetPaymentListRequestSerializer::class)
data class GetPaymentListRequest(
    val pl: Int = 10,
    val pn: String,                 // mandatory field
    val searchText1: String = "",
    val token: String,
)
