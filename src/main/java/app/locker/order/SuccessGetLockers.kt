/*
 * Effect carrying the locker list that OrderReducer stores in listLockers.
 */
package app.locker.order

import app.order2.GetLockerResult

data class SuccessGetLockers(val response: GetLockerResult) : OrderEffect()
