/*
 * A MainEffectState case holding an error message and a UiEvent.
 */
package app.flow

import contract.UiEvent

data class ErrorPage(
    val message: String,
    val event: UiEvent
) : MainEffectState()
