/*
 * Effect that carries the result of a successful destination insert.
 */
package app.actions2

import app.order.result.ChangeDestinationInsertOrderResult

data class SuccessChangeDestinationInsertOrder(
    val response: ChangeDestinationInsertOrderResult
) : BaseDialogHandler()
