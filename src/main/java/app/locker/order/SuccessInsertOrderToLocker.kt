/*
 * Effect that makes OrderReducer show its success dialog and reset tabs.
 */
package app.locker.order

import app.order.result.InsertOrderToLockerResult

data class SuccessInsertOrderToLocker(val response: InsertOrderToLockerResult) : OrderEffect()
