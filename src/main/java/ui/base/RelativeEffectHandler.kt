/*
 * A suspend block that, when run in a coroutine scope, sends one fixed effect through its store's
 * effect channel.
 */
package ui.base

import contract.UiEffect
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ui.components.StateStore

/** Sends the effect from the view model's scope (kind 16, as the sender form's ShowToastCoroutine). */
class RelativeEffectHandler(
    private val store: StateStore,
    private val effect: UiEffect,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores scope; sendEffect queues the effect with trySend on an unlimited channel, so invoke
     * never suspends.
     */
    override suspend fun invoke(scope: CoroutineScope) = store.sendEffect(effect)
}
