/*
 * Holds one bank record; only description may be null.
 */
package app.bank.response

import kotlinx.serialization.Serializable

@Serializable(with = BankResponseSerializer::class)
data class BankResponse(
    val description: String?,
    val enable: String,
    val id: String,
    val isActive: String
)
