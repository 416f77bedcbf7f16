/*
 * Wraps one UI effect as a no-argument suspend function; each run makes exactly one sendEffect
 * call on the stored store with that effect.
 */
package app.effects

import contract.UiEffect
import ui.components.StateStore

/** A view model's job that hands one effect to its screen's effect handler. */
class EffectTask(
    private val store: StateStore,
    private val effect: UiEffect,
    continuation: Any?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        store.sendEffect(effect)
    }
}
