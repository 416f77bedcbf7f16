/*
 * Effect carrying the order lookup; OrderReducer stores it and dispatches ConfirmOrder.
 */
package app.locker.order

import app.order.result.OrderToLockerResult

data class SuccessGetOrderToLocker(val response: OrderToLockerResult) : OrderEffect()
