/*
 * Serializable request pairing a nested ReturnCashInsertRequest with a token, both required.
 */
package app.payment.request

import kotlinx.serialization.Serializable

@Serializable(with = InsertReturnCashRequestSerializer::class)
data class InsertReturnCashRequest(
    val returnCash: ReturnCashInsertRequest,
    val token: String,
)
