/*
 * A MainEffectState case holding one string response.
 */
package app.flow

data class ErrorUseWheelItem(
    val response: String
) : MainEffectState()
