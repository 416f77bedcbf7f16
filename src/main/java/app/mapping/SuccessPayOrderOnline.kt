/*
 * Effect carrying a PayOrderOnlineResult as its single response field.
 */
package app.mapping

import app.order2.PayOrderOnlineResult

data class SuccessPayOrderOnline(
    val response: PayOrderOnlineResult
): Effect()
