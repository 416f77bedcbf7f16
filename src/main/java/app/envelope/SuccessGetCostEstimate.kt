/*
 * An ApiResult effect carrying a possibly null cost estimate for the state.
 */
package app.envelope

import costEstimate.CostEstimateResult

data class SuccessGetCostEstimate(val responseCostEstimate: CostEstimateResult?) : ApiResult()
