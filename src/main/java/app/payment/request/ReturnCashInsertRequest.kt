/*
 * Serializable holder for one required description string, nested by InsertReturnCashRequest.
 */
package app.payment.request

import kotlinx.serialization.Serializable

@Serializable(with = ReturnCashInsertRequestSerializer::class)
data class ReturnCashInsertRequest(
    val description: String,
)
