/*
 * A MainEffectState case wrapping a GetWheelsResult response.
 */
package app.flow

import app.model.result.GetWheelsResult

data class SuccessGetWheels(
    val response: GetWheelsResult
) : MainEffectState()
