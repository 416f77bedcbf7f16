/*
 * A MainEffectState case wrapping a GetCountOngoingOrdersResult response.
 */
package app.flow

import app.model.result.GetCountOngoingOrdersResult

data class SuccessGetCountOnGoingOrders(
    val response: GetCountOngoingOrdersResult
) : MainEffectState()
