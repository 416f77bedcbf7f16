/*
 * One transaction entry: seven string fields, where only comment and orderNumber may be null.
 */
package profile

import kotlinx.serialization.Serializable

@Serializable(with = TransactionResponseSerializer::class)
internal data class TransactionResponse(val changeType: String, val comment: String?, val date: String, val description: String, val id: String, val orderNumber: String?, val value: String)
