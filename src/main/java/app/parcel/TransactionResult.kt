/*
 * Describes one transaction record: comment and orderNumber may be null, and value is kept as a
 * string.
 */
package app.parcel

import app.model.Identifiable

data class TransactionResult(
    val changeType: String,
    val comment: String?,
    val date: String,
    val description: String,
    override val id: String,
    val orderNumber: String?,
    val value: String,
) : Identifiable
