/*
 * Effect that carries a successful inquiry result into the screen state.
 */
package app.actions2

import app.order.result.OrderChangeDestinationResult

data class SuccessGetInquery(
    val response: OrderChangeDestinationResult
) : BaseDialogHandler()
