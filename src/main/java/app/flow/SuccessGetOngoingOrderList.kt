/*
 * A MainEffectState case wrapping an OngoingOrderListResult response.
 */
package app.flow

import app.order3.OngoingOrderListResult

data class SuccessGetOngoingOrderList(
    val response : OngoingOrderListResult
) : MainEffectState()
