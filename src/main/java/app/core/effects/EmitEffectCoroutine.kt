/*
 * Wraps one UI effect as a suspend function of a coroutine scope; when launched it forwards that
 * effect to StateStore.sendEffect, does nothing else, and never reads the scope.
 */
package app.core.effects

import contract.UiEffect
import kotlinx.coroutines.CoroutineScope
import ui.components.StateStore

/** A coroutine that sends one effect to the view model's effect handler (kind 16, the only one called). */
class EmitEffectCoroutine(
    private val viewModel: StateStore,
    private val effect: UiEffect,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendEffect(effect)
    }
}
