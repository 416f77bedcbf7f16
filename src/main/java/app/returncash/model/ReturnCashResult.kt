/*
 * Has the same fields as InsertReturnCashResult and serves as the element type of
 * GetAccountReturnCashsResult's list, identified through the overridden id.
 */
package app.returncash.model

import app.model.Identifiable

data class ReturnCashResult(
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
