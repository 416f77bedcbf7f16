/*
 * A MainEffectState case wrapping a UseWheelItemResult response.
 */
package app.flow

import app.model.result.UseWheelItemResult

data class SuccessUseWheelItem(
    val response: UseWheelItemResult
) : MainEffectState()
