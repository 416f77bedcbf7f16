/*
 * A MainEffectState case holding one string response.
 */
package app.flow

data class UnSuccessUseWheelItem(
    val response: String
) : MainEffectState()
