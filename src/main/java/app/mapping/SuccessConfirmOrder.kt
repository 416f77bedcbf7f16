/*
 * Effect carrying a ConfirmOrderResult as its single response field.
 */
package app.mapping

import app.order2.ConfirmOrderResult

data class SuccessConfirmOrder(
    val response: ConfirmOrderResult
) : Effect()
