/*
 * Wraps an integer code in a DisposableEffectResult, whose dispose Compose calls when the effect
 * leaves composition or restarts.
 */
package app.ui.input

import androidx.compose.runtime.DisposableEffectResult

/**
 * What ClearErrorLambda's focus effects (kinds 0, 1 and 4) hand back to their DisposableEffect:
 * the focus request has nothing to undo, so disposing does nothing. code tells the three apart.
 */
class DisposeResult(val code: Int) : DisposableEffectResult {
    override fun dispose() {}
}
