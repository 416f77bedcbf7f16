/*
 * Identifiable record with string-typed fields; the account, card and amount fields are nullable,
 * while id, registerDate and settled are required.
 */
package app.returncash.model

import app.model.Identifiable

data class InsertReturnCashResult(
    val accountCellNumber: String?,
    val accountLastName: String?,
    val accountName: String?,
    val bankCardNumber: String?,
    val calculatedAmount: String?,
    val settledAmount: String?,
    override val id: String,
    val registerDate: String,
    val settled: String
) : Identifiable
