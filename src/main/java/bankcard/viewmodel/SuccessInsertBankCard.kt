/*
 * An effect holding an insert result, which StateReducer handles without reading.
 */
package bankcard.viewmodel

import bank.InsertBankCardsResult

data class SuccessInsertBankCard(
    val respose: InsertBankCardsResult
) : BankCardEffect()
